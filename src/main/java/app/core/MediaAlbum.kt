package app.core

/** One album row of the picker; isChecked marks the album whose media are shown. */
class MediaAlbum {
    var isChecked = false
}
