package core

/**
 * 信息流广告的上报场景（场景名、附加信息、类型）
 */
typealias FeedAdConfig = app.core.AdScene
