/*
 * Opens the shipped content guide's home menu through the activity. It then starts the info, FAQ
 * and program menus one after another with body intents. Each time it checks the screen that opens
 * against the guide data the menu came from. home() sends the guide back to its home menu between
 * menus, so each one starts from the same screen.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.MainActivity
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.send
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Info, FAQ and program of the shipped content open from the home menu and show their item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
class GuideHomeMenusTest {
    /**
     * Reads the body view model's current state without waiting; callers wrap it in awaitApp to
     * poll.
     */
    private fun screen(): BodyUiState? = AppProvider.bodyVm.uiState.value

    /**
     * Picks the first content entry of type T from the running guide's data; first() throws if the
     * guide has none.
     */
    private inline fun <reified T : GuideContentData> menu(): T = guideData().contentDataList.filterIsInstance<T>().first()

    /**
     * Returns to the home menu and waits until the body shows it, so the next menu's intent starts
     * from home.
     */
    private fun home() {
        send(GuideModeCommand.Home)
        awaitApp("home menu") { screen() as? BodyUiState.GuideHome }
    }

    @Test
    fun infoFaqAndProgramOpenFromTheHomeMenu() {
        // The activity is built and set up before the guide is opened, so the body screen exists
        // when the intents arrive.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        openContentGuideHome()
        val body = AppProvider.bodyVm

        val info = menu<GuideContentData.Info>()
        body.onIntent(BodyUiIntent.InfoStart(info.name))
        val detail = awaitApp("info item") { screen() as? BodyUiState.InfoDetail }
        // The info screen opens on the first item of the first info group.
        assertEquals(info.infoGroupDataList[0].infoDataList[0], detail.infoData)
        home()

        val faq = menu<GuideContentData.Faq>()
        body.onIntent(BodyUiIntent.FaqStart(faq.name))
        // The question is read from the list screen before index 0 is selected, so the answer
        // screen is compared with what the list actually showed.
        val question = awaitApp("FAQ list") { screen() as? BodyUiState.FaqList }.faqDataList[0]
        body.onIntent(BodyUiIntent.FaqSelectQuestion(0))
        assertEquals(question, awaitApp("FAQ answer") { screen() as? BodyUiState.FaqDetail }.faqData)
        home()

        val program = menu<GuideContentData.Program>()
        body.onIntent(BodyUiIntent.ProgramStart(program.name))
        // The program screen must carry the program content itself, compared whole.
        assertEquals(program, awaitApp("program") { screen() as? BodyUiState.ProgramDetail }.programContentData)
    }
}
