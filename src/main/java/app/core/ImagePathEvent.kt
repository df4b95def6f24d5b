package app.core

/**
 * Posted on the event bus when the camera tool has produced a picture: its file path.
 */
class ImagePathEvent {
    var path: String? = null
}
