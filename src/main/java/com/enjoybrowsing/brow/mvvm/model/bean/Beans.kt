package com.enjoybrowsing.brow.mvvm.model.bean

/** A home banner: its image and the comic it opens. */
data class BannerInfo(val thumb: String? = null, val comicId: String? = null, val chapterId: String? = null)

/** The home page's banners. */
data class Recommend(val list: List<BannerInfo>? = null)

data class HomeChildButtonBean(val icon: Int, val name: String)

/** The user's voucher: type 3 is a limited-time event. */
data class VoucherDetail(val type: Int = 0)

/** A reading record; [isLast] marks the trailing "more" entry of the history card. */
data class HomeComicHistory(val id: String? = null, val chapterId: String? = null, val title: String? = null, var isLast: Boolean = false)
