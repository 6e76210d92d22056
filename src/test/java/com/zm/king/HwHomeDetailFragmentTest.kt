/*
 * Drives HwHomeDetailActivity under Robolectric to fix the detail page's behavior in both modes.
 * Each test starts the activity with a detailMode extra, taps views by id and reads back texts,
 * visibilities and the detail image. Text mode (0) shows three message lines, and choice mode (1)
 * shows a question with three options. Both page lists wrap around, and tapping an option opens
 * the kingdetail dialog.
 */
package com.zm.king

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.prirara.kd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HwHomeDetailFragmentTest {
    private lateinit var page: HwHomeDetailActivity

    private fun start(mode: Int) {
        val intent = Intent(RuntimeEnvironment.getApplication(), HwHomeDetailActivity::class.java)
            .putExtra("detailMode", mode)
        // setup() drives the activity through create, start and resume, so the fragment's views
        // exist before any lookup.
        page = Robolectric.buildActivity(HwHomeDetailActivity::class.java, intent).setup().get()
    }

    private fun text(id: Int) = page.requireViewById<TextView>(id).text.toString()

    private fun visibility(vararg ids: Int) = ids.map { page.requireViewById<View>(it).visibility }

    /**
     * The click runs at once, but work it posts, such as the dialog's fragment transaction, only
     * runs after the main looper is idled.
     */
    private fun tap(id: Int) {
        page.requireViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Compares pixels with sameAs rather than drawable identity, because the ImageView holds its
     * own drawable instance; both casts throw unless the drawables are bitmaps.
     */
    private fun assertDetailImage(drawable: Int) {
        val shown = (page.requireViewById<ImageView>(R.id.iv_detail).drawable as BitmapDrawable).bitmap
        assertTrue(shown.sameAs((ContextCompat.getDrawable(page, drawable) as BitmapDrawable).bitmap))
    }

    private fun assertTextPage(vararg lines: String) =
        assertEquals(lines.toList(), listOf(text(R.id.tv_msg1), text(R.id.tv_msg2), text(R.id.tv_msg3)))

    private fun assertChoicePage(vararg lines: String) = assertEquals(
        lines.toList(),
        listOf(R.id.tv_msg1, R.id.tv_chose_msg1, R.id.tv_chose_msg2, R.id.tv_chose_msg3).map { text(it) }
    )

    @Test
    fun textModeOpensOnFirstPage() {
        start(0)
        assertTextPage("你一定不知道我爱你", "嗯", "那就对了！因为父爱如山嘛")
        // Text mode hides the three option rows and shows the third line, its avatar and the
        // divider; choice mode expects the reverse.
        assertEquals(List(3) { View.GONE }, visibility(R.id.cl_chose1, R.id.cl_chose2, R.id.cl_chose3))
        assertEquals(List(3) { View.VISIBLE }, visibility(R.id.tv_msg3, R.id.iv_head3, R.id.view_line))
        assertDetailImage(R.drawable.king_detail_text1)
    }

    @Test
    fun choiceModeOpensOnFirstQuestion() {
        start(1)
        assertChoicePage("你觉得我好看，还是她们好看呢？", "她好看", "当然是你好看啊", "谁？哪里有人")
        assertEquals(" ...    ", text(R.id.tv_msg2))
        assertEquals(List(3) { View.VISIBLE }, visibility(R.id.cl_chose1, R.id.cl_chose2, R.id.cl_chose3))
        assertEquals(List(3) { View.GONE }, visibility(R.id.tv_msg3, R.id.iv_head3, R.id.view_line))
        assertDetailImage(R.drawable.king_detail_text2)
    }

    @Test
    fun textPagesWrapAtBothEnds() {
        start(0)
        // From the first page, tv_last wraps to the last text page and tv_next then returns to the
        // first, so the page list is circular.
        tap(R.id.tv_last)
        assertTextPage("你觉得男生图指甲油娘不娘", "娘", "哎，娘在这")
        tap(R.id.tv_next)
        assertTextPage("你一定不知道我爱你", "嗯", "那就对了！因为父爱如山嘛")
    }

    @Test
    fun choicePagesWrapAtBothEnds() {
        start(1)
        tap(R.id.tv_last)
        assertChoicePage(
            "我刚刚把粉底液打翻弄脏你键盘了，怎么办？",
            "我的键盘没事儿吧", "你怎么这么不小心", "手没受伤吧？我待会儿就帮你买新的粉底液"
        )
        tap(R.id.tv_next)
        assertChoicePage("你觉得我好看，还是她们好看呢？", "她好看", "当然是你好看啊", "谁？哪里有人")
    }

    @Test
    fun optionOpensTheCurrentPagesAnswer() {
        start(1)
        // The test moves to the second question before tapping, and the dialog then shows B
        // although the third option was tapped, so the dialog reports the current page's answer
        // rather than the option chosen.
        tap(R.id.tv_next)
        tap(R.id.cl_chose3)
        val dialog = page.supportFragmentManager.findFragmentByTag("kingdetail") as DialogFragment
        assertTrue(dialog.requireDialog().isShowing)
        val view = dialog.requireView()
        assertEquals("B", view.requireViewById<TextView>(R.id.tv_answer).text.toString())
        assertEquals("绝对不会吵架", view.requireViewById<TextView>(R.id.tv_analysis).text.toString())
    }

    @Test
    fun backArrowFinishesThePage() {
        start(0)
        // isFinishing turns true as soon as finish is called, before the activity is destroyed.
        tap(R.id.iv_back)
        assertTrue(page.isFinishing)
    }
}
