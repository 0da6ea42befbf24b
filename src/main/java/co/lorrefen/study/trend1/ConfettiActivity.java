/*
 * Plays a confetti stream and then moves on. After one second it starts emitting confetti
 * indefinitely from a strip just above the view, and after ten seconds it opens the dashboard,
 * flagged as coming from login, if the user is logged in, or the login screen otherwise, and
 * finishes itself. Both delayed tasks share one Handler, so onDestroy removes them together.
 */
package co.lorrefen.study.trend1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import co.lorrefen.study.trend1.util.AppManager;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.emitters.StreamEmitter;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class ConfettiActivity extends NoMenuActivity {

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_confetti);
        setHeaderBackground(R.drawable.teacher_day_bg);
        init();
    }

    private void init() {
        final KonfettiView konfettiView = findViewById(R.id.konfettiView);
        handler = new Handler();
        // The start is delayed one second; the view's width then sets the emitter's horizontal
        // span, 50 px past each edge.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //build the animator
                konfettiView.build()
                        .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                        .setDirection(0.0, 359.0)
                        .setSpeed(1f, 5f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(2000L)
                        .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                        .addSizes(new Size(12, 5f))
                        .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                        .streamFor(300, StreamEmitter.INDEFINITE);
            }
        }, 1000L);


        // Ten seconds after start, measured from init and not from when the confetti began.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppManager.getInstance(ConfettiActivity.this).isLogin()) {
                    Intent intent = new Intent(ConfettiActivity.this, DashboardActivity.class);
                    intent.putExtra("isFromLogin", true);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(ConfettiActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 10000L);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending callback, so neither task runs after the activity
            // is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
