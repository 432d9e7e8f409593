/*
 * Holds the application context that Hilt injects, so composables can reach it through
 * hiltViewModel without being passed a context.
 */
package kr.cysalor.alarm.subscription

import android.content.Context

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
public class OsmMapViewViewModel @Inject constructor(
  @ApplicationContext context: Context
) : ViewModel() {
  public val context: Context

  init {
    this.context = context
  }
}
