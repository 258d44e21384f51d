package app.activity

/**
 * Envelope of an attachment upload: while the upload runs, [getCode] carries the progress in
 * percent; when the server replies, [getFlag] tells success and [getData] holds the uploaded file.
 */
interface Wrapper {
    fun getCode(): Int?
    fun getFlag(): Boolean?
    fun getData(): Payload?

    fun code(): Int? = getCode()
    fun flag(): Boolean? = getFlag()
}
