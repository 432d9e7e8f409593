/*
 * Wraps one value in data, whose type depends on kind, and each method casts data to the type it
 * needs, so a method only works on a holder built with the matching kind or value. The int
 * constructor builds an empty container for its kind, while the other constructors wrap a given
 * payload, field, consent map, storage helper or arbitrary object. Depending on that value the
 * holder acts as a consent map, a session driver where checkForeground and onSessionStart both
 * lead into beginSession, a logging bridge, a set-valued multimap, a list-backed heap, a number
 * formatter or a color resolver.
 */
package app.measurement

import tracking.ConsentCodes
import tracking.ConsentSource
import tracking.ConsentStatus
import tracking.ConsentType
import tracking.EventHook
import tracking.LogHelper
import tracking.MeasurementService
import tracking.RegistrarConfig
import tracking.SessionTracker
import tracking.TaskQueue
import tracking.TriggerRegistrar

import reflection.PropertyRef

import highlight.HighlightColor
import highlight.HighlightConfig
import highlight.HighlightConfigLocal
import highlight.HighlightContentLocal

import state.Policies
import state.StateFactory
import state.ValueState

import support.Defaults

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray

import com.google.android.gms.common.internal.I_2
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv

import graphics.ColorMath
import graphics.ColorValue

import indication.ContentColorLocal
import indication.LocalTintConfig
import indication.ThemeColors
import indication.ThemeLocal
import indication.TintColor
import indication.TintConfig
import indication.TintNode

import nodes.NodeLocals

import fonts.FontLoader

import loading.FixedState
import loading.LoadCallback

import model.Payload

import formatting.ValueFormatter

import cache.KeyValueCache

import chartdata.ChartValues

import charts.ChartElement
import charts.ChartElementOwner

import java.lang.reflect.Field
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

import collection.ValueMap
import collection.ValueSet

class DataHolder(val kind: Int, flag: Boolean) : zzv, EventHook, ValueFormatter, KeyValueCache {

    /**
     * Its runtime type must match what the called method casts it to, otherwise that cast throws
     * ClassCastException.
     */
    var data: Any? = null

    constructor(b: Payload) : this(4, false) {
        I_2.j(b)
        data = b
    }
    constructor(b: Field) : this(22, false) {
        data = b
        // Turns off access checks on the field so it can be read or written whatever its
        // visibility.
        b.isAccessible = true
    }
    constructor(map: EnumMap<ConsentType, ConsentSource>) : this(6, false) {
        // Copies the entries into a fresh EnumMap, so later putConsent calls change this copy and
        // not the caller's map.
        data = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java).apply { putAll(map) }
    }

    constructor(context: Context) : this(0, false) {
        // Wraps the shared CallbackRunnable for this context, which clearStorage later casts data
        // to, and calls preload then restore on it before the constructor returns.
        val d = CallbackRunnable.getInstance(context)
        this.data = d
        d.preload(); d.restore()
    }
    constructor(data: Any?, kind: Int) : this(kind, false) {
        this.data = data
    }

    @Suppress("UNCHECKED_CAST")
    constructor(i: Int) : this(i, false) {
        // Kind selects the empty container: for example 16 gives the HashMap used by put, contains
        // and get, 17 an ArrayList that heapPush and popMin can cast, and 21 the ValueMap used by
        // addValue, removeValue and removeScope; unlisted kinds get Defaults.create().
        data = when (i) {
            6 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            15 -> if (Build.VERSION.SDK_INT >= 28) TaskQueue(5) else TaskQueue(6)
            16 -> HashMap<Any, Any>(8)
            17 -> ArrayList<Any>()
            20 -> SparseArray<Any>(10)
            21 -> ValueMap<Any?, Any?>()
            // At most two decimals, rounded half up, with negatives prefixed by the Unicode minus
            // sign instead of a hyphen; for example 1.256f gives "1.26" and -2.5f gives "−2.5".
            23 -> DecimalFormat("#.##;\u2212#.##").apply { roundingMode = RoundingMode.HALF_UP }
            24 -> ConcurrentHashMap<Any, Any>(1)
            else -> Defaults.create()
        }
    }

    companion object {

        @JvmField
        var instance: DataHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DataHolder {
            val applicationContext = context.applicationContext
            synchronized(DataHolder::class.java) {
                return instance ?: DataHolder(applicationContext).also {
                    instance = it
                }
            }
        }

        @JvmStatic
        fun fromSymbol(s: String?): DataHolder {
            // Only a single-character symbol is looked up: null, empty or longer strings such as
            // "ab" give UNINITIALIZED, while a one-character string goes through
            // ConsentCodes.fromChar.
            val status: ConsentStatus = if (TextUtils.isEmpty(s) || s!!.length > 1) ConsentStatus.UNINITIALIZED
            else ConsentCodes.fromChar(s!![0])
            return DataHolder(status, 7)
        }
    }

    /**
     * Starts a session at time l in milliseconds, checking first that it runs on the worker
     * thread; it does nothing when the registrar config is disabled.
     */
    fun beginSession(l: Long) {
        val w1 = data as SessionTracker
        w1.checkOnWorkerThread()
        val config = w1.host as RegistrarConfig
        if (!config.isEnabled()) return
        w1.prefs().sessionTimestamp.set(l)
        val elapsedRealtime = config.clock.elapsedRealtime()
        w1.zzj().verbose.log("Session started, time", elapsedRealtime)
        // The session id is the start time in whole seconds, truncated: l = 5432 gives 5.
        val l2 = l / 1000
        // The same seconds value becomes the _sid user property, the stored sessionId and the _sid
        // entry of the _s event, so all three agree.
        w1.events().setUserProperty(l, l2, "auto", "_sid")
        w1.prefs().sessionId.set(l2)
        // Clearing the flag means a later onSessionStart begins no new session until expiry or
        // checkForeground sets it again.
        w1.prefs().startNewSession.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", l2)
        w1.events().logEvent("auto", "_s", bundle, l)
        val string: String? = w1.prefs().rolloutState.get()
        // The _ssr event is logged only when a rollout state string is stored; null or empty skips
        // it.
        if (!TextUtils.isEmpty(string)) {
            val bundle2 = Bundle()
            bundle2.putString("_ffr", string)
            w1.events().logEvent("auto", "_ssr", bundle2, l)
        }
    }

    /**
     * Needs a holder built with kind 6 or from a consent EnumMap; any earlier source for the type
     * is replaced.
     */
    fun putConsent(g0: ConsentType, h1: ConsentSource) {
        (data as EnumMap<ConsentType, ConsentSource>)[g0] = h1
    }

    fun getLogger(): LogHelper {
        // Treats data as the Service that owns the registrar and checks the logger is initialized
        // before returning it.
        val logger = RegistrarConfig.getInstance(data as Service, null, null).logger
        RegistrarConfig.checkInitialized(logger)
        return logger
    }

    fun putConsentFromCode(g0: ConsentType, i: Int) {
        val data = data as EnumMap<ConsentType, ConsentSource>
        // Both -20 and 0 map to API, and any code not listed, such as 10, becomes UNSET.
        data[g0] = when (i) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
    }

    /**
     * Picks a log channel of the MeasurementService in data by the level's ordinal: 0 debug, 3
     * verbose, 1 the error family, 4 the warning family, any other ordinal info.
     */
    override fun zza(cl_s: zzs, s: String, objs: List<Any?>, hasDetails: Boolean, isTruncate: Boolean) {

        val u = when (cl_s.ordinal) {

            0 -> (data as MeasurementService).zzj().debug
            // For ordinals 1 and 4, hasDetails picks the service channel, otherwise isTruncate
            // picks the plain channel and its absence the internal one; for example ordinal 4 with
            // hasDetails false and isTruncate true logs to warning.
            1 -> if (hasDetails) (data as MeasurementService).zzj().serviceError
            else {
                if (!isTruncate) (data as MeasurementService).zzj().internalError
                else (data as MeasurementService).zzj().error
            }
            3 -> (data as MeasurementService).zzj().verbose
            4 -> if (hasDetails) (data as MeasurementService).zzj().serviceWarning
            else {
                if (!isTruncate) (data as MeasurementService).zzj().internalWarning
                else (data as MeasurementService).zzj().warning
            }
            else -> (data as MeasurementService).zzj().info
        }
        // Up to three arguments are forwarded; with none, or with four or more, only the message
        // is logged.
        when (objs.size) {
            1 -> u.log(s, objs[0])
            2 -> u.log(s, objs[0], objs[1])
            3 -> u.log(s, objs[0], objs[1], objs[2])
            else -> u.log(s)
        }
    }

    /**
     * A non-empty first string throws IllegalStateException; with null or empty, the bundle is
     * logged as an _err event stamped with the current wall-clock time.
     */
    override fun zza(str: String?, str2: String?, bundle: Bundle) {
        val t_c = (data as TriggerRegistrar)
        if (!TextUtils.isEmpty(str)) throw IllegalStateException("Unexpected call on client side")
        else (t_c.host as RegistrarConfig).clock.currentTimeMillis().apply {
            t_c.logEvent("auto", "_err", bundle, true, true, this)
        }
    }

    /**
     * Backed by the HashMap of kind 16; putting an equal key again replaces its value.
     */
    override fun put(o: Any?, b: Any) {
        (data as HashMap<Any?, Any>)[o] = b
    }

    /**
     * Only the DecimalFormat of kind 23 is used; chartValues does not affect the text.
     */
    override fun format(value: Float, chartValues: ChartValues): CharSequence {
        return (data as DecimalFormat).format(value)
    }

    override fun contains(key: Any?): Boolean {
        return (data as HashMap<Any?, Any?>).containsKey(key)
    }

    /**
     * When entries come only from put, whose value is non-null, a null result means the key is
     * absent.
     */
    override fun get(key: Any?): Any? {
        return (data as HashMap<Any?, Any?>)[key]
    }

    // 16L marks a color that is not set, so a fallback is looked up
    val colorValue: Long get() {

        // Kinds 2 and 13 read a node's color source and fall back to local values, kind 3 reads a
        // TintColor directly, and any other kind reads a HighlightColor.
        when (kind) {
            2 -> {
                val node = data as TintNode
                var color = (node.colorSource.value as TintColor).color
                // For an unset tint the LocalTintConfig color is used if present and set, and
                // returned as is without the theme check; otherwise the local content color is
                // used.
                if (color == 16L) {
                    val config = NodeLocals.currentValueOf(node, LocalTintConfig.key) as TintConfig?
                    if (config != null) {
                        color = config.color
                        if (color != 16L) {
                            return color
                        }
                    }
                    color = (NodeLocals.currentValueOf(node, ContentColorLocal.key) as ColorValue).value
                    val isLight = (NodeLocals.currentValueOf(node, ThemeLocal.key) as ThemeColors).isLight()
                    val luminance = ColorMath.luminance(color)
                    // In a dark theme a content color with luminance below 0.5, say 0.2, becomes
                    // DEFAULT_LIGHT; a light theme or a luminance of 0.5 or more keeps it.
                    if (!isLight && luminance < 0.5) {
                        color = ColorValue.DEFAULT_LIGHT
                    }
                }
                return color
            }
            3 -> return (data as TintColor).color
            13 -> {
                val node = data as TintNode
                var color = (node.colorSource.value as HighlightColor).color
                // Same chain as kind 2 using highlight locals, but the content color is returned
                // without any theme or luminance check.
                if (color == 16L) {
                    val config = NodeLocals.currentValueOf(node, HighlightConfigLocal.key) as HighlightConfig?
                    if (config != null) {
                        color = config.color
                        if (color != 16L) {
                            return color
                        }
                    }
                    color = (NodeLocals.currentValueOf(node, HighlightContentLocal.key) as ColorValue).value
                }
                return color
            }
            else -> return (data as HighlightColor).color
        }
    }

    /**
     * Adds v under key E in the ValueMap of kind 21, keeping a single value inline until a second,
     * different object arrives.
     */
    fun addValue(E: Any?, v: Any?) {

        val x = data as ValueMap<Any?, Any?>
        // A negative index means the key is absent and holds the free slot as its bitwise inverse:
        // -5 gives slot 4.
        val index = x.findInsertIndex(E)
        val absent = index < 0
        val existing = if (absent) null else x.values[index]
        var stored = v

        if (existing != null) {
            if (existing is ValueSet<*>) {
                (existing as ValueSet<Any?>).add(v)
                stored = existing
            } else if (existing !== v) {
                val w = ValueSet<Any?>()
                w.add(existing)
                w.add(v)
                stored = w
            } else {
                stored = existing
            }
        }
        if (absent) {
            val i2 = index.inv()
            x.keys[i2] = E
            x.values[i2] = stored
        } else {
            x.values[index] = stored
        }
    }

    /**
     * Returns the wrapped ChartElement as is; thisRef and property are not consulted.
     */
    fun getValue(thisRef: Any?, property: PropertyRef): ChartElement? {

        val ob = data as ChartElement?

        return ob
    }

    /**
     * Acts only when the new value differs by equals, and keeps owner.elements in step by removing
     * the old element and adding the new one, with null meaning none.
     */
    fun setValue(owner: ChartElementOwner, property: PropertyRef, obj: Any?) {

        val new = obj as ChartElement?
        val old = data as ChartElement?

        if (old != new) {
            val set = owner.elements

            if (old != null) set.remove(old)
            data = new

            if (new != null) set.add(new)
        }
    }

    /**
     * A single value is removed only if equal to value; a ValueSet loses value and the key is
     * dropped once the set is empty. Returns false for a missing key.
     */
    fun removeValue(key: Any?, value: Any?): Boolean {

        val x = data as ValueMap<Any?, Any?>
        val e = x.get(key)

        if (e == null) return false
        if (e !is ValueSet<*>) {
            if (e.equals(value)) {
                x.remove(key)
                return true
            }
            return false
        }

        val set = e as ValueSet<Any?>
        val remove = set.remove(value)
        if (remove && set.isEmpty())
            x.remove(key)

        return remove
    }

    /**
     * Removes value from every entry by walking the slot metadata of the ValueMap: a single value
     * must be that very object, unlike the equals test in removeValue, and a ValueSet loses value
     * and is removed once empty.
     */
    fun removeScope(value: Any?) {

        val x = data as ValueMap<Any?, Any?>
        val g = x.metadata
        // With fewer than two metadata words there is nothing to scan.
        val limit = g.size - 2
        if (limit < 0) return

        var current = 0
        while (true) {

            var bType = g[current]
            // Only groups that hold at least one occupied slot are scanned
            if ((bType.inv() shl 7) and bType and -0x7f7f7f7f7f7f7f80L
                != -9187201950435737472L) {

                // Every word gets 8 slots except the one at limit, which gets 7: with limit 3,
                // current 3 gives (0).inv() = -1, top bit 1, so i = 7; current 2 gives (-1).inv()
                // = 0, so i = 8.
                val i = 8 - (current - limit).inv().ushr(31)

                for (i2 in 0 until i) {

                    // The low byte describes the current slot, and a value below 128 marks it
                    // occupied; its index is current * 8 + i2, so word 2, slot 3 is index 19.
                    if (bType and 0xffL < 128L) {
                        val i4 = (current shl 3) + i2
                        val c = x.values[i4]
                        val remove: Boolean

                        if (c is ValueSet<*>) {
                            val casted = c as ValueSet<Any?>
                            casted.remove(value)
                            remove = casted.isEmpty()
                        } else {
                            remove = c === value
                        }
                        if (remove) {
                            x.removeValueAt(i4)
                        }
                    }

                    bType = bType shr 8
                }
                // After the shortened last word the scan is complete, so it returns here.
                if (i != 8) {
                    return;
                }
            }
            if (current == limit) {

                return
            }
            ++current
        }
    }

    /**
     * Keeps the list as a binary heap with the largest value at index 0, adding elem at the end
     * and sifting it up; it adds nothing when elem equals the root or the last element.
     */
    fun heapPush(elem: Int) {

        val ts = data as MutableList<Int>

        if (!ts.isEmpty() && (ts[0] == elem || ts[ts.size - 1] == elem) ) return

        val newSize = ts.size
        ts.add(elem)

        var nodeIndex: Int = newSize

        while (nodeIndex > 0) {

            // Parent of index n is ((n + 1) ushr 1) - 1: indices 3 and 4 both have parent 1.
            val parentInd = ((nodeIndex + 1) ushr 1) - 1
            val parent = ts[parentInd]

            // Smaller parents move down a level; the loop stops at the first parent at least as
            // large, so equal values never swap.
            if (elem > parent) {

                ts[nodeIndex] = parent
                nodeIndex = parentInd

            } else break
        }
        ts[nodeIndex] = elem
    }

    /**
     * Returns the root, which is the largest value in the order heapPush keeps, not the smallest.
     */
    fun popMin(): Int {

        val ts = data as MutableList<Int>
        if (ts.size <= 0) StateFactory.fail("Set is empty")

        val min = ts[0]

        // Repeats while the new root still equals the removed value, so every copy goes: [5, 5, 3]
        // returns 5 and leaves [3].
        while (!ts.isEmpty() && ts[0] == min) {

            ts[0] = ts.last()
            ts.removeAt(ts.size - 1)

            val lastVal = ts.size
            val n = ts.size ushr 1
            var j = 0

            // Only indices below size / 2 have a left child; the sift-down follows the larger
            // child and stops once neither child is larger.
            while (j < n) {

                val select = ts[j]
                val rightIndex = (j + 1) * 2
                val leftIndex = rightIndex - 1
                val left = ts[leftIndex]

                if (rightIndex < lastVal) {
                    val right = ts[rightIndex]
                    if (right > left) {

                        if (right > select) {

                            ts[j] = right
                            ts[rightIndex] = select
                            j = rightIndex
                            continue
                        }
                        break
                    }
                }
                if (left <= select) break

                ts[j] = left
                ts[leftIndex] = select
                j = leftIndex
            }
        }
        return min
    }

    /**
     * Holds both this holder's monitor and the CallbackRunnable's lock while clearing every stored
     * preference.
     */
    @Synchronized fun clearStorage() {
        val holder = (data as CallbackRunnable)
        val lock = holder.lock
        lock.lock()
        try {
            holder.prefs.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * On the worker thread, an expired session sets the new-session flag; a session starts at once
     * only when the process importance is 100, IMPORTANCE_FOREGROUND, otherwise the flag waits for
     * onSessionStart.
     */
    fun checkForeground() {
        val w1 = data as SessionTracker
        w1.checkOnWorkerThread()
        val d0 = w1.prefs()
        val c = w1.host as RegistrarConfig
        val d = c.clock
        if (d0.isSessionExpired(d.currentTimeMillis())) {
            w1.prefs().startNewSession.set(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            // Fills the passed info object with the state of the calling process.
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == 100) {
                w1.zzj().verbose.log("Detected application was in foreground")
                beginSession(c.clock.currentTimeMillis())
            }
        }
    }

    fun onSessionStart(j: Long, n: Boolean) {
        val w1 = data as SessionTracker
        w1.checkOnWorkerThread()
        w1.checkInitialized()
        // The expiry check runs before sessionTimestamp is overwritten with j, so it compares
        // against the previous activity time.
        if (w1.prefs().isSessionExpired(j)) {
            w1.prefs().startNewSession.set(true)
            val j2 = (w1.host as RegistrarConfig).events()
            j2.resetSession()
        }
        w1.prefs().sessionTimestamp.set(j)
        // The flag may have been set just above or by an earlier checkForeground call;
        // beginSession clears it.
        if (w1.prefs().startNewSession.get()) {
            beginSession(j)
        }
    }

    /**
     * When the loader reports load state 1 the result is already true; otherwise a mutable state
     * starts false and is handed, with this holder, to a LoadCallback registered on the loader.
     */
    fun loadedState(): ValueState {
        val loader = FontLoader.get()
        val d: ValueState
        if (loader.loadState() == 1) {
            d = FixedState(true)
        } else {
            val state = StateFactory.mutableStateOf(false, Policies.DEFAULT)
            loader.registerCallback(LoadCallback(state, this))
            d = state
        }
        return d
    }

    override fun toString(): String {
        // Only kind 6 gets a custom string: "1" followed by the code of each ConsentType in
        // declaration order, using UNSET for types never put.
        return if (kind != 6) super.toString()
        else {
            val sb = StringBuilder("1")
            for (g0 in ConsentType.values()) {
                val h1 = (data as EnumMap<ConsentType, ConsentSource?>)[g0] ?: ConsentSource.UNSET
                sb.append(h1.code)
            }
            sb.toString()
        }
    }
}
