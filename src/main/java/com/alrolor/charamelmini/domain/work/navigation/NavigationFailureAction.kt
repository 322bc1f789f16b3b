/*
 * Navigation failure outcomes: restart, treat as arrived, cancel, or cancel at once.
 */
package com.alrolor.charamelmini.domain.work.navigation

// 失敗時のアクション
enum class NavigationFailureAction{
    Restart,
    /** 到着として処理する */
    Arrive,
    /** キャンセルして処理を終了する */
    Cancel,
    /** 即時キャンセルして処理を終了する */
    CancelNow,
}
