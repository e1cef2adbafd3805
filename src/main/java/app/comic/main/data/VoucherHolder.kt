package app.comic.main.data

import com.enjoybrowsing.brow.mvvm.model.bean.VoucherDetail

/**
 * Holds a single voucher for the whole process; null until a home page load succeeds, or when the
 * backend sends no voucher.
 */
object VoucherHolder {
    /** The user's voucher, as the backend last gave it. */
    @JvmField
    var voucherDetail: VoucherDetail? = null
}
