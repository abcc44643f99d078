package pl.lanvovio.dietandtraining.core.model;

/**
 * Base of the models read from the server: each carries the server's id.
 */
public class BaseObject {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
