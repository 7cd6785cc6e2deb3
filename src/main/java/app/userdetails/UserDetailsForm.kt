/*
 * Binds a user-details form inside a given layout: on construction it loads stored details into
 * the fields and wires click handlers for the date-of-birth field and the submit container. A tap
 * on the date field opens a date picker whose listener writes the chosen date back as text. Submit
 * reads and trims every field, validates it, shows the progress bar, stores the details through
 * the repository and sends them with the token. The outcome reaches the caller's onCallBack:
 * onFinish for a 200 response, or onError for other codes and stream failures.
 */
package app.userdetails

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import okhttp3.Response as ApiResponse
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.DecimalFormat
import java.util.Calendar
import app.network.ResponseCallback
import app.repository.UserDetailsRepository
import tv.pdc.app.R
import tv.pdc.pdclib.database.entities.sso.UserDetails
import tv.pdc.pdclib.database.entities.sso.onCallBack
import tv.pdc.pdclib.widget.DartsProgressBar

class UserDetailsForm(
    private val context: Context,
    private val token: String?,
    private val layout: View,
    val onCallBack: onCallBack
) {
    /**
     * Shared repository used for loading saved details, storing them and submitting the entry.
     */
    private val userRepository = UserDetailsRepository.getInstance(context)
    private val progressBar = layout.findViewById<DartsProgressBar>(R.id.darts_progressbar)
    private val emailLayout: TextInputLayout? = layout.findViewById<View>(R.id.ti_layout_email) as TextInputLayout
    private val firstNameLayout: TextInputLayout? = layout.findViewById<View>(R.id.ti_layout_first_name) as TextInputLayout
    private val lastNameLayout: TextInputLayout? = layout.findViewById<View>(R.id.ti_layout_last_name) as TextInputLayout
    private val dateOfBirthLayout: TextInputLayout? = layout.findViewById<View>(R.id.ti_layout_date_of_birthday) as TextInputLayout
    private val phoneNumberLayout: TextInputLayout? = layout.findViewById<View>(R.id.ti_layout_phone_number) as TextInputLayout
    private val postcodeLayout: TextInputLayout? = layout.findViewById<View>(R.id.ti_layout_postcode) as TextInputLayout
    private val subscribeCheckBox = layout.findViewById<AppCompatCheckBox>(R.id.checkbox_subscribe)
    private val buttonContainer = layout.findViewById<View>(R.id.container_button)
    private val dateOfBirthEditText: TextInputEditText? = layout.findViewById<View>(R.id.ti_date_of_birthday) as TextInputEditText

    /**
     * This runs before dateSetListener below is initialised. The listener is only read when the
     * picker is opened by a click, which happens after construction has finished.
     */
    init {
        setupListeners()
    }

    /**
     * Handles result of date selected in date picker, amends text in field to yyyy-mm-dd format
     */
    private val dateSetListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val decimalFormat = DecimalFormat("00")
            // DatePickerDialog reports a zero-based month, hence the +1, and "00" pads to two
            // digits: year 1990, month 0, day 5 gives "1990-01-05".
            var date = "$year-"
            date += "${decimalFormat.format(month + 1)}-"
            date += decimalFormat.format(dayOfMonth)
            getDateOfBirthLayout()?.editText?.setText(date)
        }

    /**
     * Method for validating data entered by user, information supplied by user will be sent to server only if
     * information is valid, otherwise errors will be displayed to user
     */
    private fun validateFields(
        firstName: String,
        lastName: String?,
        email: String?,
        phoneNumber: String?,
        dateOfBirth: String?,
        postcode: String?,
        isOptIn: Boolean
    ): Boolean {
        // Only a non-null empty token blocks submission; a null token passes this check.
        val missingToken = token != null && token.isEmpty()
        val missingFirstName = firstName.isEmpty()
        // A null value counts as missing, the same as an empty one.
        val missingLastName = lastName?.isEmpty() ?: true
        val invalidEmail = !isValidEmail(email)
        val missingDateOfBirth = dateOfBirth?.isEmpty() ?: true
        val missingPostcode = postcode?.isEmpty() ?: true
        if(missingFirstName) firstNameLayout?.error = "Please enter a first name"
        // Unlike the other fields, this line also clears the error text when the last name is
        // present.
        lastNameLayout?.error = "Please enter a last name".takeIf { missingLastName } ?: ""
        if(invalidEmail) emailLayout?.error = "Please enter a valid email address"
        if(missingDateOfBirth) dateOfBirthLayout?.error = "Please enter a date of birthday"
        if(missingPostcode) postcodeLayout?.error = "Please enter a post code"
        // Returns true only when all six checks pass; any single failure keeps the form from being
        // sent.
        return !(missingToken || missingFirstName || missingLastName || invalidEmail || missingDateOfBirth || missingPostcode)
    }

    /**
     * Populate fields in user details form using passed details parameter if not null
     */
    private fun populateFields(details: UserDetails?) {
        // A null result leaves every field untouched.
        details?.let {
            firstNameLayout?.editText?.setText(details.firstName)
            lastNameLayout?.editText?.setText(details.lastName)
            emailLayout?.editText?.setText(details.email)
            phoneNumberLayout?.editText?.setText(details.phoneNumber)
            dateOfBirthLayout?.editText?.setText(details.dateOfBirth)
            postcodeLayout?.editText?.setText(details.postcode)
            subscribeCheckBox?.isChecked = details.optIn
        }
    }

    private fun ignoreError(error: Throwable?) {
        // Loading errors are ignored; the form is left as it is
    }

    private fun onDateFieldClick(v: View) {
        showDatePicker()
    }

    /**
     * Collects all inputs as trimmed strings so that surrounding spaces do not count as content
     * during validation.
     */
    private fun onSubmitClick(v: View) {
        val firstName = "${firstNameLayout?.editText?.text}".trim()
        val lastName = "${lastNameLayout?.editText?.text}".trim()
        val email = "${emailLayout?.editText?.text}".trim()
        val phoneNumber = "${phoneNumberLayout?.editText?.text}".trim()
        val dateOfBirth = "${dateOfBirthLayout?.editText?.text}".trim()
        val postcode = "${postcodeLayout?.editText?.text}".trim()
        val optIn = subscribeCheckBox!!.isChecked

        // Nothing below runs when validation fails; the error messages set on the layouts are the
        // only feedback.
        if(validateFields(firstName, lastName, email, phoneNumber, dateOfBirth, postcode, optIn)) {
            progressBar?.visibility = View.VISIBLE

            val callback = object : ResponseCallback {
                override fun onResponse(response: ApiResponse?) {
                    // Only status 200 counts as success. For example, 201 produces onError("error
                    // code201"). A null response calls neither method, but the progress bar is
                    // still hidden.
                    response?.code()?.let { statusCode ->
                        if(statusCode == 200) {
                            onCallBack.onFinish()
                        } else {
                            onCallBack.onError("error code$statusCode")
                        }
                    }

                    // Posting to the main looper lets the progress bar be hidden correctly
                    // whatever thread invokes onResponse.
                    Handler(Looper.getMainLooper()).post {
                        getProgressBar()?.visibility = View.GONE
                    }
                }
            }

            val userDetails = UserDetails(
                "0",
                firstName,
                lastName,
                email,
                phoneNumber,
                dateOfBirth,
                postcode,
                optIn
            )
            // The details are stored before the request is made, so they are kept whether or not
            // the submission succeeds.
            userRepository.storeUserDetails(userDetails)

            // The request runs on the io scheduler and its results are observed on the computation
            // scheduler. A stream error reaches onCallBack.onError with the throwable's message;
            // HTTP status handling happens in the callback above.
            userRepository.submitEntry(token, firstName, lastName, email, phoneNumber, dateOfBirth, postcode, optIn, callback)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(
                    { onSaveSuccess(it) },
                    { onSaveError(it) }
                )
        }
    }

    private fun onSaveSuccess(result: String?) {
    }

    private fun onSaveError(error: Throwable) {
        onCallBack.onError(error.message)
    }

    fun isValidEmail(target: CharSequence?): Boolean =
        !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()

    /**
     * Setup on click listeners to handle date of birth edit text being clicked, and submit button being clicked
     * Will also load stored user details and fill the form with them
     */
    @SuppressLint("CheckResult")
    fun setupListeners() {
        // Fills the form on the main thread once saved details arrive; any load error is passed to
        // ignoreError, which leaves the fields as they are.
        userRepository.loadUserDetails()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { populateFields(it) },
                { ignoreError(it) }
            )

        // Making the field non-focusable stops it from taking focus and raising the keyboard, so a
        // tap goes to the click listener and opens the picker instead.
        dateOfBirthEditText?.isFocusableInTouchMode = false
        dateOfBirthEditText?.isFocusable = false
        dateOfBirthEditText?.setOnClickListener { onDateFieldClick(it) }
        buttonContainer?.setOnClickListener { onSubmitClick(it) }
    }

    fun getProgressBar(): DartsProgressBar? = progressBar

    fun getDateOfBirthLayout(): TextInputLayout?
            = dateOfBirthLayout

    /**
     * Show date picker dialog
     */
    fun showDatePicker() {
        // The picker opens on today's date, read from the device calendar.
        val cal = Calendar.getInstance()
        val mYear = cal.get(Calendar.YEAR) // current year
        val mMonth = cal.get(Calendar.MONTH) // current month
        val mDay = cal.get(Calendar.DAY_OF_MONTH) // current day
        val datePickerDialog = DatePickerDialog(
            context,
            R.style.DataPickerDialogTheme, dateSetListener, mYear, mMonth, mDay
        )
        // Setting maxDate to now keeps future dates from being chosen.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
        // getButton is called after show() because the dialog's buttons are created when it is
        // shown.
        val greyColor = ContextCompat.getColor(context, R.color.pdc_dirty_white)
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(greyColor)
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(greyColor)
    }
}
