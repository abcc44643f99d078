/*
 * Defines a D65-based color space whose three components are each limited to the range -2 to 2;
 * both clamp methods modify and return the passed array.
 */
package app.color

class ClampedColorSpace(name: String, id: Int) :
    ColorSpace(name, Illuminants.d65(), id) {

    private fun clamp(x: Float) = x.coerceIn(-2.0f, 2.0f)

    override fun clampVectorInPlace(v: FloatArray): FloatArray {
        v[0] = clamp(v[0])
        v[1] = clamp(v[1])
        v[2] = clamp(v[2])
        return v
    }

    override fun clampVector(v: FloatArray): FloatArray {
        v[0] = clamp(v[0])
        v[1] = clamp(v[1])
        v[2] = clamp(v[2])
        return v
    }

    override fun getMax(component: Int) = 2.0f

    override fun getMin(component: Int) = -2.0f

}
