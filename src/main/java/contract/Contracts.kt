package contract

import androidx.activity.result.contract.ActivityResultContracts

/** Starts an activity for its result (the code reader). */
typealias ContentContract = ActivityResultContracts.StartActivityForResult

/** Asks for one runtime permission. */
typealias PermissionContract = ActivityResultContracts.RequestPermission
