package com.enjoybrowsing.brow.mvvm.model.bean

/**
 * Every field has a default, which gives the class a no-argument constructor.
 */
data class BannerInfo(val thumb: String? = null, val comicId: String? = null, val chapterId: String? = null)

data class Recommend(val list: List<BannerInfo>? = null)

/**
 * icon is a drawable resource id.
 */
data class HomeChildButtonBean(val icon: Int, val name: String)

/** The user's voucher: type 3 is a limited-time event. */
data class VoucherDetail(val type: Int = 0)

/** [isLast] marks the history card's trailing "more" entry. */
data class HomeComicHistory(val id: String? = null, val chapterId: String? = null, val title: String? = null, var isLast: Boolean = false)
