package keyboard

import app.coupons.ui.DialogAndNavLambda

/** Kind 4 of [DialogAndNavLambda] hides the bottom tabs while the keyboard is open. */
typealias KeyboardCallback = DialogAndNavLambda
