package app.navigation

import androidx.navigation.NavHostController
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the navigation controller that MainContent creates, for navigation started outside the
 * composition.
 */
@Singleton
class AppNavigator @Inject constructor() {
    var navController: NavHostController? = null
}
