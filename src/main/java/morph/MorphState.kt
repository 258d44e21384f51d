package morph

/** States a morphable button shows besides its label. */
object MorphState {
    /** LOADING: the button shows that its request is running. */
    enum class MorphFlag { LOADING }
}
