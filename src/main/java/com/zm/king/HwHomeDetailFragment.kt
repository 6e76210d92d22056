/*
 * Shows one of two paged screens, chosen by detailMode when the fragment first becomes visible.
 * One screen shows three-line text pages. The other shows a question with three options, and
 * tapping an option opens a KingDetailDialogFragment with that page's answer and analysis. The
 * single index field is the cursor for whichever list is active: the last and next buttons move it
 * with wrap-around, then call the matching companion render function, which copies the current
 * entry into the named views. Every view lookup is null-safe, so a missing view, or a fragment
 * with no view yet, is skipped rather than failing.
 */
package com.zm.king

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mediamain.android.bean.QuestionBean
import com.zm.common.BaseFragment
import com.zm.common.extensions.gone
import com.zm.common.extensions.visible
import utils.ResUtils

@Route(path = "/module_flavors/homedetail")
class HwHomeDetailFragment : BaseFragment() {
    // 0 shows the text pages, any other value the choice pages
    @Autowired
    @JvmField
    var detailMode: Int = 0

    /**
     * Position in whichever list the chosen mode uses. It starts at 0, the first page, and the
     * buttons keep it between 0 and that list's size minus one, which the render functions rely on
     * when they index the list.
     */
    private var index: Int = 0

    /**
     * Each entry is one page of exactly three strings, shown in tv_msg1, tv_msg2 and tv_msg3 in
     * that order. An entry with fewer strings would throw when its page is rendered.
     */
    private val textPages =
        mutableListOf<List<String>>(
            listOf(
                "你一定不知道我爱你",
                "嗯", "那就对了！因为父爱如山嘛"
            ),
            listOf(
                "你在干嘛",
                "我在和世界上最美的女人聊天",
                "那就对了！因为父爱如山嘛"
            ),
            listOf(
                "其实我们1000年前就认识了",
                "为什么",
                "那时候你总爱追在我身后。那时候，我叫吕洞宾"
            ),
            listOf(
                "我要给你变个魔术，让你忘记自己是猪",
                "我不是猪啊",
                "你看你忘了啊"
            ),
            listOf(
                "我问你个问题，你只需要回答知道或不知道",
                "你问",
                "你这么笨你家人知道吗？"
            ),
            listOf(
                "有没有听说过“大猪说有，小猪说没有”的故事",
                "没有",
                "那你是小猪"
            ), listOf(
                "有一个傻子，你问他吃饭了吗，他说没有，你问他喝水了吗，他说没有。你问他什么他都说没有。你有听过这个故事吗？",
                "没有",
                "嗷，你就是那个傻子啊"
            ),
            listOf(
                "你觉得男生图指甲油娘不娘",
                "娘",
                "哎，娘在这"
            )
        )

    /**
     * Each question has exactly three options to match the three option views. Its answer letter
     * and analysis are only passed on to the dialog and are never shown on the page itself.
     */
    private val choicePages =
        mutableListOf<QuestionBean>(
            QuestionBean(
                question = "你觉得我好看，还是她们好看呢？",
                options = listOf("她好看", "当然是你好看啊", "谁？哪里有人"),
                answer = "C",
                analysis = "你的眼里只有女朋友一个人。"
            ),
            QuestionBean(
                question = "如果因为吵架我离家出走，你会不会主动联系我？",
                options = listOf("等你气消了就会回来啦", "吵架？吵架不存在的，我们不会吵架的", "当然是主动联系你啦"),
                answer = "B",
                analysis = "绝对不会吵架"
            ),
            QuestionBean(
                question = "你同学聚会，一个女生喝多了你会送她回家吗？",
                options = listOf("不会", "让别人送", "我怎么会和女同学聚会"),
                answer = "C",
                analysis = "本题很多人会选A，但是作为老司机要透过现象看本质，核心奥秘就是绝对不会和别的女同学喝酒。"
            ),
            QuestionBean(
                question = "我刚刚把粉底液打翻弄脏你键盘了，怎么办？",
                options = listOf("我的键盘没事儿吧", "你怎么这么不小心", "手没受伤吧？我待会儿就帮你买新的粉底液"),
                answer = "C",
                analysis = "时刻关注女朋友的第一需求，粉底液打碎了，别问为什么，买！"
            )
        )

    /**
     * The render helpers live in the companion and take the fragment as a parameter; being inside
     * the class, they can still read its private lists and index.
     */
    companion object {
        // Writes the three strings of the current text page into the three message views. It does
        // nothing for a view that is missing, or when the fragment has no view yet.
        private fun showTextPage(page: HwHomeDetailFragment) {
            page.view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(page.context, "tv_msg1"))
                ?.apply {
                    text = page.textPages[page.index][0]
                }
            page.view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(page.context, "tv_msg2"))
                ?.apply {
                    text = page.textPages[page.index][1]
                }
            page.view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(page.context, "tv_msg3"))
                ?.apply {
                    text = page.textPages[page.index][2]
                }

        }

        // Writes the current question into tv_msg1 and its three options, in list order, into the
        // option text views. tv_msg2 keeps the fixed filler text set when choice mode was wired.
        private fun showChoicePage(page: HwHomeDetailFragment) {
            page.view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(page.context, "tv_msg1"))
                ?.apply {
                    text = page.choicePages[page.index].question
                }
            page.view?.findViewById<AppCompatTextView>(
                ResUtils.getIdRes(
                    page.context,
                    "tv_chose_msg1"
                )
            )?.apply {
                text = page.choicePages[page.index].options[0]
            }
            page.view?.findViewById<AppCompatTextView>(
                ResUtils.getIdRes(
                    page.context,
                    "tv_chose_msg2"
                )
            )?.apply {
                text = page.choicePages[page.index].options[1]
            }

            page.view?.findViewById<AppCompatTextView>(
                ResUtils.getIdRes(
                    page.context,
                    "tv_chose_msg3"
                )
            )?.apply {
                text = page.choicePages[page.index].options[2]
            }
        }

        // Builds a new dialog from the current question, so the same answer and analysis appear
        // whichever option container was tapped. requireFragmentManager throws
        // IllegalStateException if the fragment is not attached at that moment.
        private fun showDetailDialog(page: HwHomeDetailFragment) {
            val dialog = KingDetailDialogFragment()
            dialog.setAnswer(page.choicePages[page.index].answer)
            dialog.setAnalysis(page.choicePages[page.index].analysis)
            dialog.show(page.requireFragmentManager(), "kingdetail")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to container, since the fragment manager adds the returned
        // view itself; passing container still gives the root view its layout parameters.
        return inflater.inflate(
            ResUtils.getLayoutRes(context, "fragment_king_home_detail"),
            container,
            false
        )
    }

    /**
     * All wiring happens here rather than in onCreateView, so the buttons do nothing and the pages
     * stay empty until the fragment first becomes visible. detailMode is read only here, so
     * changing it afterwards does not switch the shown mode.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // The back arrow uses the shared listener, which walks the context chain up to the hosting
        // activity.
        view?.findViewById<AppCompatImageView>(ResUtils.getIdRes(context, "iv_back"))?.apply {
            setOnClickListener(BackClickListener)
        }
        // Both branches set the visibility of every shared view explicitly, so the layout's own
        // defaults never decide what either mode shows.
        if (detailMode == 0) {
            view?.findViewById<AppCompatImageView>(ResUtils.getIdRes(context, "iv_detail"))
                ?.apply {
                    setImageResource(ResUtils.getBitmapRes(this@HwHomeDetailFragment.context, "king_detail_text1"))
                }
            // Text mode hides the three option containers, then shows the third message row and
            // the divider used by three-line pages.
            view?.findViewById<ConstraintLayout>(
                ResUtils.getIdRes(
                    context,
                    "cl_chose1"
                )
            )?.apply {
                gone()
            }

            view?.findViewById<ConstraintLayout>(
                ResUtils.getIdRes(
                    context,
                    "cl_chose2"
                )
            )?.apply {
                gone()
            }

            view?.findViewById<ConstraintLayout>(
                ResUtils.getIdRes(
                    context,
                    "cl_chose3"
                )
            )?.apply {
                gone()
            }
            view?.findViewById<AppCompatImageView>(ResUtils.getIdRes(context, "iv_head3"))?.apply {
                visible()
            }
            view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_msg3"))?.apply {
                visible()
            }
            view?.findViewById<View>(ResUtils.getIdRes(context, "view_line"))?.apply {
                visible()
            }
            view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_last"))
                ?.apply {
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Example with 8 pages: from index 0, subtracting gives -1 and adding
                            // the size gives 7, the last page.
                            index -= 1
                            if (index < 0) {
                                index += textPages.size
                            }
                            // For an index already between 0 and size minus one, the modulo leaves
                            // it unchanged, so 7 stays 7.
                            index %= textPages.size
                            showTextPage(this@HwHomeDetailFragment)
                        }

                    })
                }
            view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_next"))
                ?.apply {
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Example with 8 pages: from index 7 the step gives 8, and the modulo
                            // wraps it to 0, the first page.
                            index += 1
                            index %= textPages.size
                            showTextPage(this@HwHomeDetailFragment)
                        }

                    })
                }
            // Renders page 0 straight away, since no button has been tapped yet.
            showTextPage(this)

        } else {
            // Choice mode swaps the header image and reverses the text mode's visibility: option
            // containers are shown, and the third message row is hidden.
            view?.findViewById<AppCompatImageView>(ResUtils.getIdRes(context, "iv_detail"))
                ?.apply {
                    setImageResource(ResUtils.getBitmapRes(this@HwHomeDetailFragment.context, "king_detail_text2"))
                }
            view?.findViewById<ConstraintLayout>(
                ResUtils.getIdRes(
                    context,
                    "cl_chose1"
                )
            )?.apply {
                visible()
            }
            view?.findViewById<ConstraintLayout>(
                ResUtils.getIdRes(
                    context,
                    "cl_chose2"
                )
            )?.apply {
                visible()
            }
            view?.findViewById<ConstraintLayout>(
                ResUtils.getIdRes(
                    context,
                    "cl_chose3"
                )
            )?.apply {
                visible()
            }
            // A question uses only tv_msg1 and tv_msg2, so the third message row and its divider
            // are hidden.
            view?.findViewById<AppCompatImageView>(ResUtils.getIdRes(context, "iv_head3"))?.apply {
                gone()
            }
            view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_msg3"))?.apply {
                gone()
            }
            view?.findViewById<View>(ResUtils.getIdRes(context, "view_line"))?.apply {
                gone()
            }
            // tv_msg2 stays visible with fixed filler text, and showChoicePage never overwrites
            // it.
            view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_msg2"))?.apply {
                text = " ...    "
            }
            view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_last"))
                ?.apply {
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Same wrap-around as the text buttons, but over the 4 questions: from
                            // 0 this reaches -1, which becomes 3.
                            index -= 1
                            if (index < 0) {
                                index += choicePages.size
                            }
                            index %= choicePages.size
                            showChoicePage(this@HwHomeDetailFragment)
                        }

                    })
                }
            view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_next"))
                ?.apply {
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // From 3 this gives 4, which the modulo wraps back to 0.
                            index += 1
                            index %= choicePages.size
                            showChoicePage(this@HwHomeDetailFragment)
                        }

                    })
                }
            // All three option containers open the same dialog; which one was tapped is not passed
            // on to it.
            view?.findViewById<ConstraintLayout>(
                ResUtils.getIdRes(
                    context,
                    "cl_chose1"
                )
            )
                ?.apply {
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            showDetailDialog(this@HwHomeDetailFragment)
                        }

                    })
                }
            view?.findViewById<ConstraintLayout>(
                ResUtils.getIdRes(
                    context,
                    "cl_chose2"
                )
            )
                ?.apply {
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            showDetailDialog(this@HwHomeDetailFragment)
                        }

                    })
                }
            view?.findViewById<ConstraintLayout>(
                ResUtils.getIdRes(
                    context,
                    "cl_chose3"
                )
            )
                ?.apply {
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            showDetailDialog(this@HwHomeDetailFragment)
                        }

                    })
                }
            // Renders question 0 straight away, since no button has been tapped yet.
            showChoicePage(this)

        }
    }
}
