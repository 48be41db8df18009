/*
 * Offers the choice between logging in and signing up. Each button starts LoginActivity or
 * DemoActivity with a swipe-left transition, and neither finishes this screen, so back from either
 * returns here. Pressing back here leaves with a slide-right transition.
 */
package dalletix.com.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import dalletix.com.CustomeFont.rimouskisb_Button;
import dalletix.com.R;

public class ChooseLogin extends AppCompatActivity implements View.OnClickListener {
    rimouskisb_Button btn_Signup;
    rimouskisb_Button btn;
    rimouskisb_Button btn_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_chooselogin);

        // The fields assume the layout declares these ids as rimouskisb_Button; a missing id gives
        // null, and the setOnClickListener calls below would throw.
        btn_Signup = findViewById(R.id.btn_Signup);
        btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);

        btn_Signup.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One listener serves both buttons, so the view id picks the target; any other id matches
        // no case and does nothing.
        switch (view.getId()) {
            case R.id.btn_login:
                startActivity(new Intent(ChooseLogin.this, LoginActivity.class));
                Animatoo.animateSwipeLeft(ChooseLogin.this);
                break;
            case R.id.btn_Signup:
                startActivity(new Intent(ChooseLogin.this, DemoActivity.class));
                Animatoo.animateSwipeLeft(ChooseLogin.this);
                break;

        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The animation is set after super.onBackPressed so it replaces the default exit
        // transition.
        Animatoo.animateSlideRight(this);
    }
}
