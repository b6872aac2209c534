package permissions

import androidx.activity.result.contract.ActivityResultContracts

/** Asks for several runtime permissions at once. */
typealias MultiPermissionContract = ActivityResultContracts.RequestMultiplePermissions
