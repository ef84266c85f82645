package app.session;

import androidx.databinding.j_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.s0_2;

import com.elrito.android.mobileapi.MobileAPIError;

import datetime.DateTime;
import datetime.Timestamp;
import datetime.TimestampConversions;
import datetime.Zone;

import java.util.Iterator;
import java.util.Map;

import app.auth3.UserData;

import collections.MapsKt;
import sequences.Sequence;

/**
 * Each input field has its own error holder. credentialsError covers the email and password pair
 * as a whole.
 */
public class AccountViewModel extends s0_2 {
   public c0_2<String> email = new c0_2<>();
   public j_2<String> emailError = new j_2<>();
   public c0_2<String> password = new c0_2<>();
   public j_2<String> passwordError = new j_2<>();
   public c0_2<String> oldPassword = new c0_2<>();
   public j_2<String> oldPasswordError = new j_2<>();
   public c0_2<String> passwordConfirmation = new c0_2<>();
   public j_2<String> passwordConfirmationError = new j_2<>();
   public c0_2<String> username = new c0_2<>();
   public j_2<String> usernameError = new j_2<>();
   public c0_2<Boolean> checked = new c0_2<>();
   public j_2<String> credentialsError = new j_2<>();
   public c0_2<String> firstName = new c0_2<>();
   public j_2<String> firstNameError = new j_2<>();
   public c0_2<String> lastName = new c0_2<>();
   public j_2<String> lastNameError = new j_2<>();
   public c0_2<String> city = new c0_2<>();
   public j_2<String> cityError = new j_2<>();
   public j_2<Boolean> valid = new j_2<>();
   public j_2<String> country = new j_2<>();
   public j_2<String> memberSince = new j_2<>();
   public final void bind(UserData user) {
      // A null user leaves every field as it was.
      if(user != null) {
         this.email.j(user.getEmail());
         this.username.j(user.getUsername());
         this.firstName.j(user.getFirstName());
         this.lastName.j(user.getLastName());
         this.city.j(user.getCity());
         this.country.i(user.getCountry());
         j_2<String> memberSince = this.memberSince;
         Timestamp joined = user.getMemberSince();
         DateTime dateTime;
         String year;
         // Only the year of the date is shown.
         if(joined != null && (dateTime = TimestampConversions.toDateTime(joined, Zone.Companion.systemDefault())) != null) {
            year = Integer.valueOf(dateTime.getYear()).toString();
         } else {
            year = null;
         }
         memberSince.i(year);
      }
   }
   public final void setErrors(Map<MobileAPIError.ErrorCode, String> errors) {
      // Errors are cleared only for a null or empty map. A non-empty map overwrites the fields it
      // names and leaves earlier errors on all other fields.
      if(errors == null || errors.isEmpty()) {
         this.clearErrors();
      }
      if(errors != null) {
         Sequence entries = MapsKt.asSequence(errors);
         if(entries != null) {
            for(Iterator iterator = entries.iterator(); iterator.hasNext();) {
               Map.Entry entry = (Map.Entry) iterator.next();
               MobileAPIError.ErrorCode code = (MobileAPIError.ErrorCode) entry.getKey();
               j_2 target;
               switch(code) {
               case EmailInvalid:
               case EmailInUse:
               case EmailNotFound:
                  target = this.emailError;
                  break;
               case EmailPasswordComboWrong:
                  target = this.credentialsError;
                  break;
               // This message goes to both passwordError and oldPasswordError.
               case PasswordWrong:
                  ((j_2) this.passwordError).i(entry.getValue());
                  target = this.oldPasswordError;
                  break;
               // This message goes to both passwordError and passwordConfirmationError.
               case PasswordInvalid:
                  ((j_2) this.passwordError).i(entry.getValue());
                  target = this.passwordConfirmationError;
                  break;
               case UserNameInUse:
               case UserNameNotFound:
               case UserNameInvalid:
               case UserNameChangedTooSoon:
                  target = this.usernameError;
                  break;
               // Unlisted codes are ignored. No code here sets the first name, last name or city
               // errors.
               default:
                  continue;
               }
               target.i(entry.getValue());
            }
         }
      }
   }
   public final c0_2<String> getCity() {
      return this.city;
   }
   public final j_2<String> getCityError() {
      return this.cityError;
   }
   public final j_2<String> getCountry() {
      return this.country;
   }
   public final c0_2<String> getEmail() {
      return this.email;
   }
   public final j_2<String> getEmailError() {
      return this.emailError;
   }
   public final c0_2<String> getFirstName() {
      return this.firstName;
   }
   public final j_2<String> getFirstNameError() {
      return this.firstNameError;
   }
   public final c0_2<String> getLastName() {
      return this.lastName;
   }
   public final j_2<String> getLastNameError() {
      return this.lastNameError;
   }
   public final j_2<String> getMemberSince() {
      return this.memberSince;
   }
   public final c0_2<String> getOldPassword() {
      return this.oldPassword;
   }
   public final j_2<String> getOldPasswordError() {
      return this.oldPasswordError;
   }
   public final c0_2<String> getPassword() {
      return this.password;
   }
   public final c0_2<String> getPasswordConfirmation() {
      return this.passwordConfirmation;
   }
   public final j_2<String> getPasswordConfirmationError() {
      return this.passwordConfirmationError;
   }
   public final j_2<String> getPasswordError() {
      return this.passwordError;
   }
   public final c0_2<Boolean> getChecked() {
      return this.checked;
   }
   public final c0_2<String> getUsername() {
      return this.username;
   }
   public final j_2<String> getUsernameError() {
      return this.usernameError;
   }
   public final j_2<Boolean> getValid() {
      return this.valid;
   }
   /**
    * Only the nine error texts are cleared. valid, country and memberSince keep their values.
    */
   public final void clearErrors() {
      this.emailError.i(null);
      this.passwordError.i(null);
      this.oldPasswordError.i(null);
      this.passwordConfirmationError.i(null);
      this.usernameError.i(null);
      this.credentialsError.i(null);
      this.firstNameError.i(null);
      this.lastNameError.i(null);
      this.cityError.i(null);
   }
}
