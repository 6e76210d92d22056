package com.mediamain.android.bean

/**
 * One choice page: the question, its options, the answer letter and the analysis.
 */
data class QuestionBean(
    val question: String,
    val options: List<String>,
    val answer: String,
    val analysis: String
)
