// Small working replacement for material-intro-screen's MaterialIntroActivity (the library is not
// served by any reachable registry): shows the slides given to addSlide one at a time on their
// backgroundColor(), with a next control in buttonsColor(). Next shows the slide's
// cantMoveFurtherErrorMessage() when canMoveFurther() is false, else moves on; past the last slide
// it calls onFinish().
package agency.tango.materialintroscreen;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

public abstract class MaterialIntroActivity extends AppCompatActivity {
    final ArrayList<SlideFragment> slides = new ArrayList<SlideFragment>();
    int position;
    FrameLayout container;
    Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // There is only a Next button, unlike the library's swipeable pager with back, skip and a
        // page indicator.
        nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setTextColor(Color.WHITE);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        root.addView(nextButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(root);
    }

    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            showSlide(0);
        }
    }

    void showSlide(int index) {
        position = index;
        SlideFragment slide = slides.get(index);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), slide).commit();
        container.setBackgroundColor(ContextCompat.getColor(this, slide.backgroundColor()));
        nextButton.setBackgroundColor(ContextCompat.getColor(this, slide.buttonsColor()));
    }

    void next() {
        SlideFragment slide = slides.get(position);
        if (!slide.canMoveFurther()) {
            Toast.makeText(this, slide.cantMoveFurtherErrorMessage(), Toast.LENGTH_SHORT).show();
        } else if (position + 1 < slides.size()) {
            showSlide(position + 1);
        } else {
            onFinish();
        }
    }

    public void onFinish() {
    }
}
