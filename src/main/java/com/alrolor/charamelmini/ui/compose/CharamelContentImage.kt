package com.alrolor.charamelmini.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil.compose.AsyncImage

import java.io.File

/**
 * 동적 경로 이미지 표시용 Image 컴포넌트.
 *
 * - Coil [AsyncImage]를 backend로 사용한다.
 * - 로드 실패 시 경로 문자열을 [CharamelText]로 출력해 디버깅을 돕는다.
 *
 * @param path          콘텐츠 루트 기준 상대 경로. "contents/" 접두어는 자동으로 붙는다.
 * @param modifier      외부에서 주입하는 레이아웃/크기 제약. 기본값 [Modifier].
 * @param contentScale  이미지를 컨테이너에 맞추는 방식. 기본값 [ContentScale.FillBounds].
 * @param errorDisplay  로드 실패 시 표시할 문자열 종류. 기본값 [ContentImageErrorDisplay.Path].
 * @param radius        모서리 반경. 기본값 [CharamelTheme.Radius20].
 * @param errorFontSize 로드 실패 시 표시할 문자열 크기. 기본값 [CharamelTheme.Font20].
 */
@Composable
fun CharamelContentImage(
    path           : String,
    modifier       : Modifier = Modifier,
    contentScale   : ContentScale = ContentScale.FillBounds,
    errorDisplay   : ContentImageErrorDisplay = ContentImageErrorDisplay.Path,
    radius         : Float = CharamelTheme.Radius20,
    errorFontSize  : Float = CharamelTheme.Font20,
) {
    val context = LocalContext.current

    // This is keyed on path, so a new path clears the failure flag and retries loading. Without
    // the key, one failure would keep showing text for every later path.
    var loadFailed by remember(path) { mutableStateOf(false) }

    // For example, path "a/b.png" resolves to <external files dir>/contents/a/b.png. If
    // getExternalFilesDir returns null, File treats the child as a relative path.
    val file = File(context.getExternalFilesDir(null), "contents/$path")

    Box(
        modifier         = modifier.clip(RoundedCornerShape(radius.fpxWToDp())),
        contentAlignment = Alignment.TopStart,
    ) {
        if (loadFailed) {
            // 로드 실패 시 경로/파일 전체 경로를 디버그용으로 출력
            val pathDebugString = when(errorDisplay) {
                ContentImageErrorDisplay.Path     -> path
                ContentImageErrorDisplay.FullPath -> file.absolutePath
            }
            CharamelText(
                text     = pathDebugString,
                fontSize = errorFontSize,
                modifier = Modifier.fillMaxSize(),
                color    = Color.Gray,
            )
        } else {
            // onError switches to the text branch, and the image is not retried until path
            // changes.
            AsyncImage(
                model              = file,
                contentDescription = null,
                modifier           = Modifier.fillMaxSize(),
                onError            = { loadFailed = true },
                contentScale       = contentScale,
            )
        }
    }
}
