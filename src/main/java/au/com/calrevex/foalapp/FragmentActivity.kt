package au.com.calrevex.foalapp

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED
import androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_UNLOCKED

/**
 * Any lock mode other than unlocked reads as locked, including locked open. Setting true always
 * locks the drawer closed.
 */
private var DrawerLayout.drawerLocked: Boolean
    get() = getDrawerLockMode(GravityCompat.START) != LOCK_MODE_UNLOCKED
    set(value) {
        // Lock the drawer closed or unlock it
        setDrawerLockMode(if (value) LOCK_MODE_LOCKED_CLOSED else LOCK_MODE_UNLOCKED, GravityCompat.START)
    }
