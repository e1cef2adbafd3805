package com.enjoybrowsing.brow.mvvm.model.bean.comment

/** A reply to a comment; [toId] names the user it answers, empty for a reply to the comment itself. */
data class Reply(
    val id: String? = null, val fromAvatar: String? = null, val fromName: String? = null, val level: Int = 0,
    val replyTime: Long = 0, var isLike: Int = 0, var likeCount: Int = 0, val toId: String? = null, val content: String? = null,
)
