/*
 * Lists the fixed training lengths, each carrying its length in minutes.
 */
package training.duration

enum class TrainingDuration(val minutes: Int) {
    MIN_5(5),
    MIN_10(10),
    MIN_15(15),
    MIN_20(20),
    MIN_30(30),
    MIN_45(45),
    MIN_60(60),
    ;
}
