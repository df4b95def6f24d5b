package app.core

/**
 * A feed placement: the pending request and the ads its last load gave (FeedAdLoader). T is the
 * type of the request's callback.
 */
class FeedAdSource<T : AdHostListener>(val codeId: String) {
    var request: FeedAdRequest<T>? = null
    var ads: List<FeedAdItem> = emptyList()
}
