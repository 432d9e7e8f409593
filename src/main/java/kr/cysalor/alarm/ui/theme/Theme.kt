/*
 * Chooses a Material 3 color scheme and wraps Compose content in MaterialTheme with that scheme
 * and the app's Typography. A single when expression makes the choice. With dynamic color on and
 * API 31 or higher, colors come from the system's dynamic palette. Otherwise they come from two
 * fixed schemes built from the Purple, PurpleGrey and Pink constants. On API 34 and up the dynamic
 * scheme is assembled role by role from android.R.color.system_* resources, while on API 31 to 33
 * the library helpers build it, and the darkTheme flag picks light or dark in every path.
 */
package kr.cysalor.alarm.ui.theme

import android.os.Build

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Fixed dark palette, used only when dynamic color is off or the device is below API 31. Only
 * primary, secondary and tertiary are set, so every other role keeps the darkColorScheme default.
 */
private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80
)

/**
 * Light counterpart of DarkColorScheme, chosen under the same conditions when darkTheme is false.
 */
private val LightColorScheme = lightColorScheme(
    primary = Purple40,
    secondary = PurpleGrey40,
    tertiary = Pink40
)

/**
 * darkTheme defaults to the system setting and dynamicColor defaults to true, and callers can
 * override either one. For example, darkTheme = true with dynamicColor = false yields
 * DarkColorScheme on any API level.
 */
@Composable
fun AirnowTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+ (API 31+).
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // Branch order matters: the dynamic branch is tested first, so darkTheme only selects a fixed
    // scheme when that branch is skipped. Example: API 33, dark mode and dynamicColor true lead to
    // dynamicDarkColorScheme, while API 30 with the same flags falls through to DarkColorScheme.
    val colorScheme = when {
        // The SDK check guards the dynamic color APIs, which are only available from Android 12
        // (API 31).
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // The context is read inside the composable because the dynamic palettes are resolved
            // as color resources of that context.
            val context = LocalContext.current
            if (darkTheme) {
                // The system_* color roles read below exist only from API 34, so this nested check
                // keeps API 31 to 33 devices on the library helper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // getColor resolves each role to an ARGB int, which is then wrapped in a
                    // Compose Color. The inverse roles read the opposite mode's resources:
                    // inversePrimary comes from system_primary_light and inverseSurface from
                    // system_surface_light. surfaceTint reuses the primary resource, and roles not
                    // passed, such as the error colors, keep the darkColorScheme defaults.
                    darkColorScheme(
                        primary = Color(context.getColor(android.R.color.system_primary_dark)),
                        onPrimary = Color(context.getColor(android.R.color.system_on_primary_dark)),
                        primaryContainer = Color(context.getColor(android.R.color.system_primary_container_dark)),
                        onPrimaryContainer = Color(context.getColor(android.R.color.system_on_primary_container_dark)),
                        inversePrimary = Color(context.getColor(android.R.color.system_primary_light)),
                        secondary = Color(context.getColor(android.R.color.system_secondary_dark)),
                        onSecondary = Color(context.getColor(android.R.color.system_on_secondary_dark)),
                        secondaryContainer = Color(context.getColor(android.R.color.system_secondary_container_dark)),
                        onSecondaryContainer = Color(context.getColor(android.R.color.system_on_secondary_container_dark)),
                        tertiary = Color(context.getColor(android.R.color.system_tertiary_dark)),
                        onTertiary = Color(context.getColor(android.R.color.system_on_tertiary_dark)),
                        tertiaryContainer = Color(context.getColor(android.R.color.system_tertiary_container_dark)),
                        onTertiaryContainer = Color(context.getColor(android.R.color.system_on_tertiary_container_dark)),
                        background = Color(context.getColor(android.R.color.system_background_dark)),
                        onBackground = Color(context.getColor(android.R.color.system_on_background_dark)),
                        surface = Color(context.getColor(android.R.color.system_surface_dark)),
                        onSurface = Color(context.getColor(android.R.color.system_on_surface_dark)),
                        surfaceVariant = Color(context.getColor(android.R.color.system_surface_variant_dark)),
                        onSurfaceVariant = Color(context.getColor(android.R.color.system_on_surface_variant_dark)),
                        surfaceTint = Color(context.getColor(android.R.color.system_primary_dark)),
                        inverseSurface = Color(context.getColor(android.R.color.system_surface_light)),
                        inverseOnSurface = Color(context.getColor(android.R.color.system_on_surface_light)),
                        outline = Color(context.getColor(android.R.color.system_outline_dark)),
                        outlineVariant = Color(context.getColor(android.R.color.system_outline_variant_dark)),
                        surfaceBright = Color(context.getColor(android.R.color.system_surface_bright_dark)),
                        surfaceContainer = Color(context.getColor(android.R.color.system_surface_container_dark)),
                        surfaceContainerHigh = Color(context.getColor(android.R.color.system_surface_container_high_dark)),
                        surfaceContainerHighest = Color(context.getColor(android.R.color.system_surface_container_highest_dark)),
                        surfaceContainerLow = Color(context.getColor(android.R.color.system_surface_container_low_dark)),
                        surfaceContainerLowest = Color(context.getColor(android.R.color.system_surface_container_lowest_dark)),
                        surfaceDim = Color(context.getColor(android.R.color.system_surface_dim_dark))
                    )
                } else {
                    // On API 31 to 33 the library derives the whole dark scheme from the system
                    // palette.
                    dynamicDarkColorScheme(context)
                }
            } else {
                // Same API 34 split as the dark path, mirrored for light mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Mirror of the dark mapping using the _light resources. Here the inverse
                    // roles read the _dark resources, so this scheme's inversePrimary and
                    // inverseSurface match the dark scheme's primary and surface.
                    lightColorScheme(
                        primary = Color(context.getColor(android.R.color.system_primary_light)),
                        onPrimary = Color(context.getColor(android.R.color.system_on_primary_light)),
                        primaryContainer = Color(context.getColor(android.R.color.system_primary_container_light)),
                        onPrimaryContainer = Color(context.getColor(android.R.color.system_on_primary_container_light)),
                        inversePrimary = Color(context.getColor(android.R.color.system_primary_dark)),
                        secondary = Color(context.getColor(android.R.color.system_secondary_light)),
                        onSecondary = Color(context.getColor(android.R.color.system_on_secondary_light)),
                        secondaryContainer = Color(context.getColor(android.R.color.system_secondary_container_light)),
                        onSecondaryContainer = Color(context.getColor(android.R.color.system_on_secondary_container_light)),
                        tertiary = Color(context.getColor(android.R.color.system_tertiary_light)),
                        onTertiary = Color(context.getColor(android.R.color.system_on_tertiary_light)),
                        tertiaryContainer = Color(context.getColor(android.R.color.system_tertiary_container_light)),
                        onTertiaryContainer = Color(context.getColor(android.R.color.system_on_tertiary_container_light)),
                        background = Color(context.getColor(android.R.color.system_background_light)),
                        onBackground = Color(context.getColor(android.R.color.system_on_background_light)),
                        surface = Color(context.getColor(android.R.color.system_surface_light)),
                        onSurface = Color(context.getColor(android.R.color.system_on_surface_light)),
                        surfaceVariant = Color(context.getColor(android.R.color.system_surface_variant_light)),
                        onSurfaceVariant = Color(context.getColor(android.R.color.system_on_surface_variant_light)),
                        surfaceTint = Color(context.getColor(android.R.color.system_primary_light)),
                        inverseSurface = Color(context.getColor(android.R.color.system_surface_dark)),
                        inverseOnSurface = Color(context.getColor(android.R.color.system_on_surface_dark)),
                        outline = Color(context.getColor(android.R.color.system_outline_light)),
                        outlineVariant = Color(context.getColor(android.R.color.system_outline_variant_light)),
                        surfaceBright = Color(context.getColor(android.R.color.system_surface_bright_light)),
                        surfaceContainer = Color(context.getColor(android.R.color.system_surface_container_light)),
                        surfaceContainerHigh = Color(context.getColor(android.R.color.system_surface_container_high_light)),
                        surfaceContainerHighest = Color(context.getColor(android.R.color.system_surface_container_highest_light)),
                        surfaceContainerLow = Color(context.getColor(android.R.color.system_surface_container_low_light)),
                        surfaceContainerLowest = Color(context.getColor(android.R.color.system_surface_container_lowest_light)),
                        surfaceDim = Color(context.getColor(android.R.color.system_surface_dim_light))
                    )
                } else {
                    // Light counterpart of dynamicDarkColorScheme for API 31 to 33.
                    dynamicLightColorScheme(context)
                }
            }
        }

        // Reached when dynamicColor is false or the SDK is below 31; the else arm covers light
        // mode under the same conditions.
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    // Every descendant that reads MaterialTheme.colorScheme sees the scheme picked above.
    // Typography comes from the app-level Typography value, and shapes keep the MaterialTheme
    // default.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
