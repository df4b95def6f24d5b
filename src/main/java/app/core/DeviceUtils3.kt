/*
 * Gathers stateless Android helpers for drawables, sizes, view lookup, file reading, duration
 * conversion, signing hashes and ad display wrappers. The keyboard measurement is the one stateful
 * part: getKeyboardHeight keeps a baseline in keyboardOffset between calls, comparing it against
 * getNavigationBarHeight. The ad helpers only forward to AdSdkAdapter and fill the remaining
 * arguments with null. The signing hash path runs getSigningHashes into extractHashes, which share
 * a LinkedHashSet. That keeps hashes unique and in the order they were found.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText

import com.jinglingmobsec.sdk.StringFog

import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.security.MessageDigest
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * 设备相关工具类
 */
object DeviceUtils3 {

    /** 未弹出键盘时可见区域底部的偏移（不超过导航栏高度） */
    var keyboardOffset = 0

    /**
     * 创建圆角 GradientDrawable
     */
    fun createRoundedDrawable(color: Int): GradientDrawable {
        // The corner radius is a fixed 15 raw pixels and is not scaled by screen density.
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = 15f
        }
    }

    /**
     * 创建靠底部显示的条形 BitmapDrawable：上方 4px 为指定颜色，其余透明
     *
     * @param resources Resources 对象
     * @param width 条形宽度
     * @param color 条形颜色
     * @return 靠底部对齐的 BitmapDrawable
     */
    fun createTwoToneBarDrawable(resources: Resources, width: Int, color: Int): BitmapDrawable {
        // The bitmap is always 20 px tall. Only its top 4 px are painted; with bottom gravity, the
        // coloured strip sits 16 px above the bottom edge of the drawable's bounds.
        val height = 20
        val barHeight = 4

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        val paint = Paint()

        paint.color = color
        canvas.drawRect(0f, 0f, bitmap.width.toFloat(), barHeight.toFloat(), paint)
        // A new bitmap starts fully transparent, so rows 4 to 20 stay clear; this transparent fill
        // leaves them unchanged under the paint's default blending.
        paint.color = Color.TRANSPARENT
        canvas.drawRect(0f, barHeight.toFloat(), bitmap.width.toFloat(), height.toFloat(), paint)

        return BitmapDrawable(resources, bitmap).apply {
            gravity = Gravity.BOTTOM
        }
    }

    /**
     * DP 转像素
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values. For
        // example, 16 dp at density 2.75 gives 44.0 + 0.5, which truncates to 44.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * 查找 ViewGroup 中的所有 EditText（递归，跳过不可见的）
     */
    fun collectEditTexts(result: ArrayList<EditText>, viewGroup: ViewGroup) {
        var i = 0
        while (i < viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            // Only the EditText's own visibility is checked. Containers are searched whatever
            // their visibility, so EditTexts inside a hidden parent are still collected if they
            // are VISIBLE themselves.
            if (child is EditText && child.visibility == View.VISIBLE) {
                result.add(child)
            } else if (child is ViewGroup) {
                collectEditTexts(result, child)
            }
            i++
        }
    }

    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (windowManager == null) {
            // Returns -1 when no WindowManager is available, so callers must treat negative widths
            // as unknown.
            return -1
        } else {
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            return point.x
        }
    }

    /**
     * 检查点是否在矩形内
     */
    fun isPointInRect(x: Float, y: Float, rect: Rect): Boolean {
        // All four edges count as inside, so a point on the right or bottom edge matches.
        return x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom
    }

    /**
     * 键盘是否显示及计算键盘高度
     *
     * @param window 窗口
     * @return 键盘高度，大于 0 表示键盘已打开
     */
    fun getKeyboardHeight(window: Window): Int {
        // 获取 Activity 最外层容器；根视图
        val rootView = window.decorView
        // 获取屏幕的可见区域
        val frameRect = Rect()
        rootView.getWindowVisibleDisplayFrame(frameRect)
        // 计算可见区域底部到 View 底部的距离差
        var height = Math.abs(rootView.bottom - frameRect.bottom)
        // A gap no larger than the navigation bar is treated as "keyboard closed" and saved as the
        // baseline. For example, with a 126 px bar and a 126 px gap, the baseline becomes 126 and
        // the method returns 0. A later gap of 900 then returns 774. The method must see the
        // closed state first, or the baseline stays 0 and the bar's height is counted as keyboard
        // height.
        if (height <= getNavigationBarHeight()) {
            keyboardOffset = height
            height = 0
        } else {
            height -= keyboardOffset
        }
        return height
    }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(): Int {
        val system = Resources.getSystem()
        // The size comes from the framework's own status_bar_height dimension, read from system
        // resources rather than the app's.
        val resourceId = system.getIdentifier("status_bar_height", "dimen", "android")
        return system.getDimensionPixelSize(resourceId)
    }

    /**
     * 解析键值对字符串的值部分
     * 输入: "key=value" 或 "key=\"value\"" -> 输出: "value"
     */
    fun parseQuotedValue(s: String): String? {
        // With a limit of 2, only the first '=' splits, so "a=b=c" yields "b=c". Dropping trailing
        // empties turns "key=" into a single element, so that input, like input with no '=',
        // returns null.
        val arrayOfString = s.split("=".toRegex(), 2).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (arrayOfString.size > 1) {
            // Every double quote in the value is removed, not only the surrounding pair.
            arrayOfString[1].replace("\"", "")
        } else null
    }

    /**
     * 读取文本文件内容
     */
    fun readFileText(path: String, file: String): String? {
        val stringBuilder = StringBuilder()
        var reader: BufferedReader? = null
        try {
            val textFile = File(path, file)
            // A missing file gives null. An existing but unreadable file gives whatever text was
            // read before the IOException, which may be an empty string.
            if (!textFile.exists()) {
                return null
            }
            reader = BufferedReader(InputStreamReader(FileInputStream(textFile), "UTF-8"))
            var str = reader.readLine()
            while (str != null) {
                // Lines are joined with no separator, so line breaks are lost: "a\nb" reads back
                // as "ab".
                stringBuilder.append(str)
                str = reader.readLine()
            }
        } catch (ignored: IOException) {
        } finally {
            try {
                reader?.close()
            } catch (ignored: Throwable) {
            }
        }
        return stringBuilder.toString()
    }

    /**
     * 展示激励插屏广告
     */
    fun showRewardInterstitial(adSdkControl: AdSdkAdapter,
                               mActivity: Activity,
                               key: String,
                               rewardType: String,
                               adListener: RewardAdController?) {
        // Forwards to the SDK adapter, passing null for both the fourth and the last parameter.
        adSdkControl.showRewardInterstitialAd(mActivity, key, rewardType, null,adListener, null)
    }

    /**
     * 获取底部导航栏高度
     */
    fun getNavigationBarHeight(): Int {
        val s = Resources.getSystem()
        val resourceId = s.getIdentifier("navigation_bar_height", "dimen", "android")
        // An identifier of 0 means the platform defines no such dimension, and the method then
        // reports no navigation bar.
        if (resourceId != 0) {
            return s.getDimensionPixelSize(resourceId)
        }
        return 0;
    }

    fun validateZoomLevels(minZoom: Float, mediumZoom: Float, maxZoom: Float) {
        // Requires strictly increasing levels. For example, 1, 1.75, 3 passes, while 2, 2, 3 fails
        // on the first check.
        if (minZoom >= mediumZoom) {
            throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
        } else if (mediumZoom >= maxZoom) {
            throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
        }
    }

    fun checkToIndex(toIndex: Int, size: Int) {
        // toIndex equal to size is accepted, matching an exclusive end index.
        if (toIndex > size) throw IndexOutOfBoundsException(
            "toIndex ($toIndex) is greater than size ($size)."
        )
    }

    /**
     * 判断设备是否横屏
     */
    fun isLandscape(context: Context): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    fun closeQuietly(closeable: Closeable?, cause: Throwable?) {
        if (closeable != null) {
            // With no pending failure, an exception from close propagates. When cause is set, a
            // close failure is attached to it as suppressed, so the original error is the one that
            // surfaces.
            if (cause == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }

            }
        }
    }

    /**
     * 创建类型为 0 的默认实例
     */
    fun createDefaultOptions(): DefaultOptions {
        // Wraps DefaultOptions with its type fixed at 0.
        return DefaultOptions(0)
    }

    /**
     * 用给定元素创建 VarargGroup
     */
    fun flattenSpecs(vararg items: GroupItem): VarargGroup {
        // Passes the vararg array straight to VarargGroup with a second argument of 0.
        return VarargGroup(items, 0)
    }

    /**
     * Relies on TimeUnit.convert, which truncates toward zero and saturates at Long limits. For
     * example, 1500 milliseconds becomes 1 second.
     */
    fun convertDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

    fun convertDoubleDuration(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
        // scale is how many target units fit in one source unit. It is 0 when the target unit is
        // coarser, and then the method divides by the reverse ratio. For example, 2.5 s to ms
        // multiplies by 1000, giving 2500.0, and 2500.0 ms to s divides by 1000, giving 2.5.
        val scale = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
        return if (scale > 0) value * scale else value / sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
    }

    /**
     * 展示激励广告
     */
    fun showRewardAd(adSdkControl: AdSdkAdapter,
                     mActivity: Activity,
                     key: String,
                     jsonObject: HashMap<String, Any>?,
                     adListener: RewardAdController?
    ) {
        // Forwards the optional extras map and listener, with null as the final adapter argument.
        adSdkControl.showRewardAd(mActivity,key,jsonObject, adListener, null)
    }
    /**
     * 获取 app 签名哈希；无签名信息或出错时返回空数组。
     */
    fun getSigningHashes(context: Context): Array<String> {
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            // When signingInfo is absent, or any exception is thrown, the method falls through to
            // the empty array.
            if (packageInfo.signingInfo != null) {
                val hashes = LinkedHashSet<String>()
                extractHashes(hashes, packageInfo.signingInfo!!.apkContentsSigners)
                // The certificate history is added only for a single-signer app. With several
                // signers, just the current signers are hashed.
                if (!packageInfo.signingInfo!!.hasMultipleSigners()) {
                    extractHashes(hashes, packageInfo.signingInfo!!.signingCertificateHistory)
                }
                return hashes.toTypedArray()
            }
        } catch (e: Exception) {
        }
        return emptyArray()
    }

    /**
     * 计算各签名的哈希，非空结果加入集合，跳过 null 签名。
     */
    fun extractHashes(result: LinkedHashSet<String>, signatures: Array<out Signature?>?) {
        if (signatures == null) {
            return
        }
        for (sig in signatures) {
            if (sig != null) {
                // The digest algorithm name and the per-byte format string both come from
                // StringFog.decrypt at run time.
                val signatureBytes = sig.toByteArray()
                var hash = ""
                try {
                    val digestBytes = MessageDigest.getInstance(StringFog.decrypt(byteArrayOf(), byteArrayOf()))
                        .digest(signatureBytes)
                    val builder = StringBuilder(64)
                    for (b in digestBytes) {
                        val format = StringFog.decrypt(byteArrayOf(),
                            byteArrayOf())
                        // Each byte is masked to 0..255 before formatting, so negative byte values
                        // format as unsigned.
                        builder.append(String.format(format, b.toInt() and 0xFF))
                    }
                    hash = builder.toString()
                } catch (e: Exception) {
                }
                // If hashing throws, hash stays empty and the signature is left out. The set
                // ignores repeated hashes.
                if (hash.isNotEmpty()) {
                    result.add(hash)
                }
            }
        }
    }

    var reflectMethod:Method? = null

    var cachedValue = 0
    var pendingText = ""
    var hasCachedBar = false

    /**
     * 获取应用通知设置页面的 Intent；无法解析时改用备用 Intent
     *
     * @param activity 当前 Activity
     * @return 通知设置页面的 Intent
     */
    fun getNotificationSettingsIntent(activity: Activity): Intent {
        // The extra names the app whose notification settings should be opened.
        return Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
            putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
            if (!activity.canResolveIntent(this)) {
                // The return inside apply is non-local and leaves the whole function. When no
                // activity can handle the settings intent, the caller gets the fallback intent
                // instead.
                return FallbackIntentFactory.create(activity, null)
            }
        }
    }
}
