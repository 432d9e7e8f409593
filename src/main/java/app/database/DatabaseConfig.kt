/*
 * Carries the settings for opening a database: context, name, callback, and in-memory, read-only
 * and data-loss-on-recovery flags, each stored unchanged from the constructor.
 */
package app.database

import database.DatabaseCallback

import android.content.Context

class DatabaseConfig(
    context: Context?,
    name: String?,
    callback: DatabaseCallback,
    inMemory: Boolean,
    readOnly: Boolean,
    allowDataLossOnRecovery: Boolean,
) {

    val context: Context? = context
    val name: String? = name
    val callback: DatabaseCallback = callback
    val inMemory = inMemory
    val allowDataLossOnRecovery = allowDataLossOnRecovery
    val readOnly = readOnly
}
