/*
 * Acts as Animation, Lookup and Supplier at once; the kind fixed at construction picks what get
 * returns, drawRect paints a closed rectangle through the caller's Path, and lookup answers null
 * for any keys.
 */
package app.draw

import android.graphics.Paint
import android.graphics.Path
import android.os.Looper
import app.anim.Animation
import app.chart.DrawingContext
import app.support.Lookup
import app.support.Supplier
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zznr
import com.google.android.gms.internal.measurement.zzns
import com.google.android.gms.internal.measurement.zznx
import com.google.android.gms.internal.measurement.zzod
import com.google.android.gms.internal.measurement.zzov
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.internal.measurement.zzpt

class ShapeDrawer(val kind: Int) : Animation, Lookup, Supplier {

    override fun lookup(first: String, second: String): String? = null

    /**
     * Corners run (x1,y1), (x2,y1), (x2,y2), (x1,y2), so 0, 0, 10, 5 outlines a 10 by 5 box; the
     * path is not reset first, so anything already in it is painted as well.
     */
    override fun drawRect(halo: DrawingContext, paint: Paint, path: Path, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.moveTo(x1, y1)
        path.lineTo(x2, y1)
        path.lineTo(x2, y2)
        path.lineTo(x1, y2)
        path.close()
        halo.canvas.drawPath(path, paint)
    }

    companion object {
        /**
         * False on threads with no looper, since myLooper then returns null and cannot equal the
         * main looper.
         */
        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
    }

    // Returns the value selected by kind.
    override fun get(): Any = when (kind) {
        // Kinds 5 to 28 each map to exactly one call, three of them converted with toInt; any
        // other kind, including those below 5, falls to the else branch.
        5 -> zzng.zza()
        6 -> zzpn.zzi()
        7 -> zzns.zza()
        8 -> zzpn.zzk()
        9 -> zzpn.zze()
        10 -> zzpn.zzf()
        11 -> zzpn.zzj()
        12 -> zzpn.zzb()
        13 -> zzpn.zzh()
        14 -> zzpn.zzl()
        15 -> zzng.zzae().toInt()
        16 -> zznr.zzd()
        17 -> zzpt.zza()
        18 -> zznx.zzb()
        19 -> zzpt.zzb()
        20 -> zznx.zzc()
        21 -> zznx.zza()
        22 -> zzov.zzc()
        23 -> zzov.zzb()
        24 -> zzod.zza()
        25 -> zzod.zzb()
        26 -> zzng.zzaj().toInt()
        27 -> zzng.zzai().toInt()
        28 -> zznr.zzc()
        else -> zznr.zzb()
    }
}
