/*
 * Stateless pieces of the account forms: a single-line text field that can mask a password, a
 * radio row per Gender, an error line, and the birthday text format. Values come in as parameters
 * and changes go out through callbacks, so the calling screen keeps the form values.
 */
package sc.stamp.appmaker.template.ui.account

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.text.KeyboardOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import sc.stamp.appmaker.data.type.Gender
import sc.stamp.appmaker.template.R
import app.error.DateField
import util.errorMessage

@Composable
internal fun AccountTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    password: Boolean = false,
    enabled: Boolean = true,
) {
    // password switches both the masking and the keyboard type, so the two always agree.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        enabled = enabled,
        visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (password) KeyboardType.Password else KeyboardType.Text),
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
internal fun GenderSelector(selected: Gender?, onSelect: (Gender) -> Unit, enabled: Boolean = true) {
    Text(stringResource(R.string.account_gender), style = MaterialTheme.typography.caption)
    Row(verticalAlignment = Alignment.CenterVertically) {
        // One option per Gender constant in declaration order, labelled with the constant's name;
        // the whole row is selectable too, so tapping the name works like tapping the button.
        Gender.values().forEach { gender ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.selectable(selected = gender == selected, enabled = enabled, onClick = { onSelect(gender) }),
            ) {
                RadioButton(selected = gender == selected, onClick = { onSelect(gender) }, enabled = enabled)
                Text(gender.name)
            }
        }
    }
}

@Composable
internal fun ErrorText(throwable: Throwable?) {
    // A null throwable draws nothing.
    if (throwable == null) return
    // When errorMessage gives no text, the generic account error is shown instead.
    val message = throwable.errorMessage(LocalContext.current) ?: stringResource(R.string.account_error)
    Text(message, color = MaterialTheme.colors.error)
}

/**
 * Built once and shared by every call; isLenient false affects only parsing.
 */
private val birthdayFormat = SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).apply { isLenient = false }

/**
 * Example: 5 March 2000 gives 2000/03/05, and a null date gives an empty string.
 */
internal fun formatBirthday(date: Date?): String = date?.let { birthdayFormat.format(it) }.orEmpty()

/**
 * The birthday, chosen with the date picker.
 */
@Composable
internal fun BirthdayField(birthday: Date?, onSelect: (Date) -> Unit) =
    DateField(null, onSelect, Modifier, stringResource(R.string.account_birthday_unset), birthday, stringResource(R.string.account_birthday), currentComposer, 0, 0)
