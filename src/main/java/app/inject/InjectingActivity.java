package app.inject;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

/** An activity whose members are injected through the application's injector before onCreate. */
public abstract class InjectingActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    InjectionHelper.inject(this);
    super.onCreate(savedInstanceState);
  }
}
