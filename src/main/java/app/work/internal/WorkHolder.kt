/*
 * Holds an integer kind and two untyped slots, first and second, and each constructor fills those
 * slots for one role. The roles include a task completion listener, an Action wrapper, a
 * preference reader and writer over the work database, a trigger failure handler, a name=value
 * collector and a holder for a depth-sorted node set. Every method casts first or second to the
 * type its role needs, so a method must only be called on an instance built by the matching
 * constructor. The put and getContext methods share second as a pending map that getContext folds
 * into first. toString chooses its output by kind.
 */
package app.work.internal

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import attributes.ImmutableMap
import cache.ReferenceCache
import callable.Context2
import callable.Invokable
import checks.Check
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import commands.StartCommand
import db.RoomQuery
import executor.TaskExecutor
import functions.Action
import helpers.LazyFactory
import http.Request
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.IdentityHashMap
import java.util.concurrent.atomic.AtomicLong
import lazyinit.LazyMode
import measurement.ConfigFlags
import measurement.LogHelper
import measurement.RegistrarConfig
import measurement.RetryTask
import measurement.TaskQueue
import measurement.TriggerRecord
import measurement.TriggerRegistrar
import node.DepthSortedSet
import node.GraphNode
import node.NodeComparator
import node.NodeDefaults
import observers.ChangeListener
import options.Options
import processing.Processor
import processing.WorkSpecId
import sql.DbUtil
import strings.StringJoiner
import tasksource.TaskSource
import vectors.ObjectPool
import wrappers.ConfigWrapper

// What first and second hold depends on kind.
@Suppress("UNCHECKED_CAST")
class WorkHolder : OnCompleteListener<Any?>, Invokable {
   /**
    * toString reads this value, and the constructors that take no kind argument set it themselves:
    * 1, 7, 9, 0, 16, 8 and 5.
    */
   @JvmField
   var kind: Int = 0

   @JvmField
   var first: Any? = null

   @JvmField
   var second: Any? = null

   constructor(kind: Int, first: Any?, second: Any?) {
      this.kind = kind
      this.first = first
      this.second = second
   }

   /**
    * Passes receiver and value straight to the Action held in first, so this works only on an
    * instance whose first slot holds an Action.
    */
   override fun invoke2(receiver: Context2?, value: Any?): Any? {
      return (first as Action).invoke(receiver, value)
   }

   /**
    * Needs the kind 7 constructor, which puts an empty list in first; for example, addParam(3,
    * "x") appends "x=3".
    */
   fun addParam(value: Any?, name: String?) {
      val entry = StringJoiner.concat(name, "=", value.toString())
      (first as ArrayList<Any?>).add(entry)
   }

   /**
    * An unattached node reaches Check.fail and then a thrown NullPointerException, so it is never
    * added to the set in second.
    */
   fun addNode(node: GraphNode) {
      if (!node.isAttached()) {
         Check.fail("DepthSortedSet.add called on an unattached node")
         throw NullPointerException()
      }
      (second as DepthSortedSet).add(node)
   }

   /**
    * Merges pending entries into first and keeps the pending value wherever a key is in both,
    * since it copies only keys the pending map lacks. For example, first {a=1, b=2} with pending
    * {b=9} yields {a=1, b=9}. Afterwards second is null, so the next put starts a new pending map.
    */
   fun getContext(): ImmutableMap {
      val pending = second as IdentityHashMap<Any?, Any?>?
      if (pending != null) {
         for (entry in (first as ImmutableMap).map.entries) {
            if (!pending.containsKey(entry.key)) {
               pending.put(entry.key, entry.value)
            }
         }
         first = ImmutableMap(pending)
         second = null
      }
      return first as ImmutableMap
   }

   fun getLongPreference(key: String?): Long? {
      // Binds key as the single parameter; the method returns null both when no row matches and
      // when long_value is SQL NULL.
      val query = RoomQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
      query.bindString(1, key)
      val database: WorkDatabase = first as WorkDatabase_Impl
      database.b()
      val cursor = DbUtil.query(database, query, false)
      // The finally block closes the cursor and releases the query even when reading throws.
      try {
         return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
      } finally {
         cursor.close()
         query.release()
      }
   }

   fun insertPreference(preference: Preference?) {
      val database: WorkDatabase = first as WorkDatabase_Impl
      database.b()
      database.c()
      // database.p() is reached only if insert returns normally, while database.k() runs in every
      // case.
      try {
         (second as CallbackRunnable).insert(preference)
         database.p()
      } finally {
         database.k()
      }
   }

   /**
    * With the enhanced errors flag off, it moves on to the next trigger and only logs the error.
    * With the flag on, it sorts the error into one of three actions. If classification is also
    * off, or the message is null, the error falls under backoff.
    */
   fun handleTriggerFailure(error: Throwable) {
      val registrar = second as TriggerRegistrar
      registrar.assertOnWorkerThread()
      registrar.registering = false
      val host = registrar.host as RegistrarConfig
      if (!host.settings.isEnabled(null, ConfigFlags.ENHANCED_TRIGGER_ERRORS)) {
         registrar.registerNextTrigger()
         registrar.logger().error.logOne("registerTriggerAsync failed with throwable", error)
         return
      }
      // 1: retry later, 2: retry with backoff, 3: drop the trigger
      val errorType: Int
      if (host.settings.isEnabled(null, ConfigFlags.CLASSIFY_TRIGGER_ERRORS)) {
         val message = error.message
         registrar.backgroundRestricted = false
         if (message != null) {
            // An IllegalStateException, a message containing "garbage collected", or a class named
            // ServiceUnavailableException all count as retry later. A message that also contains
            // "Background" sets backgroundRestricted.
            if (error is IllegalStateException || message.contains("garbage collected")
               || error.javaClass.simpleName == "ServiceUnavailableException") {
               if (message.contains("Background")) {
                  registrar.backgroundRestricted = true
               }
               errorType = 1
            } else if (error is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
               errorType = 3
            } else {
               errorType = 2
            }
         } else {
            errorType = 2
         }
      } else {
         errorType = 2
      }
      val action = errorType - 1
      val trigger = first as TriggerRecord
      if (action != 0) {
         if (action != 1) {
            // For a dropped trigger, its timestamp is stored under its source in the saved trigger
            // sources. The delay resets to 1 and the next trigger is registered.
            if (action == 2) {
               val logger = registrar.logger()
               val appId = LogHelper.logValue(host.identity().appId())
               logger.error.logTwo("registerTriggerAsync failed. Dropping URI. App ID, Throwable", appId, error)
               val array = registrar.preferences().readTriggerSources()
               val timestamp = trigger.timestamp
               array.put(trigger.source, timestamp)
               registrar.preferences().writeTriggerSources(array)
               registrar.retryDelaySeconds = 1
               registrar.registerNextTrigger()
            }
            return
         }
         // With backoff the trigger is queued again. Starting from 1, retries are scheduled after
         // 1, 2, 4, 8, 16 and 32 seconds. At the next failure the delay is 64, which exceeds 32,
         // so it resets to 1 and nothing is scheduled.
         registrar.pendingTriggers().add(trigger)
         if (registrar.retryDelaySeconds > 32) {
            registrar.retryDelaySeconds = 1
            val logger = registrar.logger()
            val appId = LogHelper.logValue(host.identity().appId())
            val errorText = LogHelper.logValue(error.toString())
            logger.warning.logTwo("registerTriggerAsync failed. May try later. App ID, throwable", appId, errorText)
            return
         }
         val logger = registrar.logger()
         val appId = LogHelper.logValue(host.identity().appId())
         val delayText = LogHelper.logValue(registrar.retryDelaySeconds.toString())
         val errorText = LogHelper.logValue(error.toString())
         logger.warning.logThree("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delayText, errorText)
         val delay = registrar.retryDelaySeconds
         // A RetryTask is created on the first backoff and then reused for every later one.
         if (registrar.retryTask == null) {
            registrar.retryTask = RetryTask(registrar, host, 0)
         }
         registrar.retryTask.schedule(delay * 1000L)
         registrar.retryDelaySeconds = registrar.retryDelaySeconds shl 1
         return
      }
      // For retry later, the trigger is queued again with the delay reset to 1, but no retry is
      // scheduled here.
      val logger = registrar.logger()
      val appId = LogHelper.logValue(host.identity().appId())
      val errorText = LogHelper.logValue(error.toString())
      logger.warning.logTwo("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", appId, errorText)
      registrar.retryDelaySeconds = 1
      registrar.pendingTriggers().add(trigger)
   }

   /**
    * Has the same attachment check as addNode. It returns the set's result, which says whether the
    * node was removed.
    */
   fun removeNode(node: GraphNode): Boolean {
      if (!node.isAttached()) {
         Check.fail("DepthSortedSet.remove called on an unattached node")
         throw NullPointerException()
      }
      return (second as DepthSortedSet).remove(node)
   }

   /**
    * Creates the pending map on the first call with capacity 1. Keys are compared by reference, so
    * two equal but distinct keys are stored separately.
    */
   fun put(key: MapKey?, value: Any?) {
      if (second == null) {
         second = IdentityHashMap<Any?, Any?>(1)
      }
      (second as IdentityHashMap<Any?, Any?>).put(key, value)
   }

   /**
    * Wraps the processor from first, the id, false and the reason in a StartCommand and hands it
    * to the executor in second.
    */
   fun stopWork(workSpecId: WorkSpecId, reason: Int) {
      val command = StartCommand(first as Processor, workSpecId, false, reason)
      (second as TaskExecutor).execute(command)
   }

   /**
    * Runs on completion whatever the task's outcome. It removes this completion source from the
    * source's task list while holding the source's lock.
    */
   override fun onComplete(task: Task<Any?>) {
      val source = first as TaskSource
      val completion = second as TaskCompletionSource<*>
      synchronized(source.lock) {
         source.tasks.remove(completion)
      }
   }

   override fun toString(): String {
      when (kind) {
         // Joins the collected entries after the owner's simple class name, for example "Foo{x=3,
         // y=4}".
         7 -> {
            val builder = StringBuilder(100)
            builder.append(second!!.javaClass.simpleName)
            builder.append('{')
            val params = first as ArrayList<*>
            val size = params.size
            for (i in 0 until size) {
               builder.append(params[i] as String)
               if (i < size - 1) {
                  builder.append(", ")
               }
            }
            return builder.append('}').toString()
         }
         9 -> return "Request{url=" + (first as Request) + "}"
         13 -> return (second as DepthSortedSet).toString()
         else -> return super.toString()
      }
   }

   constructor(kind: Int, marker: Boolean) {
      this.kind = kind
   }

   /**
    * Stores the trigger in first and the registrar in second, which is the layout
    * handleTriggerFailure reads.
    */
   constructor(registrar: TriggerRegistrar?, trigger: TriggerRecord?) {
      kind = 1
      first = trigger
      second = registrar
   }

   constructor(owner: Any?) {
      kind = 7
      second = owner
      first = ArrayList<Any?>()
   }

   constructor(builder: RequestBuilder) {
      kind = 9
      first = builder.url as Request?
      val headers = builder.headers as Options
      second = ConfigWrapper(headers)
   }

   /**
    * Pairs the database with a CallbackRunnable built from it, which insertPreference uses for the
    * insert.
    */
   constructor(database: WorkDatabase_Impl?) {
      kind = 0
      first = database
      second = CallbackRunnable(database, 1)
   }

   constructor(processor: Processor, executor: TaskExecutor) {
      kind = 16
      first = processor
      second = executor
   }

   constructor(tables: Array<String>, listener: ChangeListener?) {
      kind = 8
      second = listener
      kind = 8
      first = tables
   }

   /**
    * Kind 10 gets two counters and kind 13 gets a lazy value and a depth-sorted set. Kind 15 gets
    * a pool of 16 reference slots and a reference queue. Any other kind gets a TaskQueue(8) and a
    * ReferenceCache.
    */
   constructor(kind: Int) {
      this.kind = kind
      when (kind) {
         10 -> {
            first = AtomicLong()
            second = AtomicLong()
         }
         13 -> {
            first = LazyFactory.create(LazyMode.NONE, NodeDefaults.lazyInitializer)
            val comparator = NodeComparator(1)
            second = DepthSortedSet(comparator)
         }
         15 -> {
            first = ObjectPool(arrayOfNulls<Reference<*>>(16))
            second = ReferenceQueue<Any?>()
         }
         else -> {
            first = TaskQueue(8)
            second = ReferenceCache()
         }
      }
   }

   /**
    * second stays null until put is called, so getContext on a fresh instance simply returns these
    * attributes.
    */
   constructor(attributes: ImmutableMap?) {
      kind = 5
      first = attributes
   }
}
