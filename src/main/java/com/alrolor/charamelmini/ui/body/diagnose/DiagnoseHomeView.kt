package com.alrolor.charamelmini.ui.body.diagnose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alrolor.charamelmini.ui.body.BodyUiIntent

/**
 * 책임 : 바디 화면의 진단 홈 화면
 */
@Composable
fun DiagnoseHomeView(
    onUiIntent: (BodyUiIntent) -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = "Diagnose")
        Spacer(Modifier.height(16.dp))
        // Each button only sends an intent through onUiIntent and holds no state, so the caller
        // decides what each test does.
        Button(onClick = { onUiIntent(BodyUiIntent.DiagnoseMove) }) {
            Text("Test Move")
        }
        // The movie test uses the address of the setting charamel.diagnose.movie.url, by default this
        // fixed remote video address, so it depends on that host being reachable.
        Button(onClick = {
            onUiIntent(BodyUiIntent.DiagnoseMovie(
                path = DIAGNOSE_MOVIE_URL
            ))
        }) {
            Text("Test Movie")
        }
    }
}

/** The test movie's address: the setting charamel.diagnose.movie.url, else the fixed remote one. */
internal val DIAGNOSE_MOVIE_URL: String = System.getProperty(
    "charamel.diagnose.movie.url",
    "https://test-videos.co.uk/vids/bigbuckbunny/mp4/h264/360/Big_Buck_Bunny_360_10s_1MB.mp4"
)
