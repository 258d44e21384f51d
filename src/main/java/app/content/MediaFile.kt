package app.content

/**
 * One file of a topic's resource group, a video or a document.
 */
interface MediaFile
