/*
 * Dagger factory for AccountViewModel: create returns one shared factory held in InstanceHolder,
 * while get and newInstance build a new view model on every call, with nothing injected.
 */
package app.session;

import dagger.internal.Factory;

public final class AccountViewModelFactory implements Factory<AccountViewModel> {
   public static AccountViewModelFactory create() {
      return InstanceHolder.instance();
   }

   public static AccountViewModel newInstance() {
      return new AccountViewModel();
   }

   @Override
   public AccountViewModel get() {
      return newInstance();
   }

   public static final class InstanceHolder {
      public static final AccountViewModelFactory INSTANCE = new AccountViewModelFactory();

      public static AccountViewModelFactory instance() {
         return INSTANCE;
      }
   }
}
