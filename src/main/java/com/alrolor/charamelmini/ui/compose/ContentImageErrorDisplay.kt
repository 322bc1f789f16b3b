package com.alrolor.charamelmini.ui.compose

/**
 * [CharamelContentImage]가 이미지 로드에 실패했을 때 보여줄 문자열.
 */
enum class ContentImageErrorDisplay {
  /**
   * Shows the path as given.
   */
  Path,
  /**
   * Shows the resolved absolute file path.
   */
  FullPath,
}
