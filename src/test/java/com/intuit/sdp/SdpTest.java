/*
 * Robolectric tests for the scalable dimension resources. They check that _100sdp and _minus10sdp
 * resolve to pixel sizes that grow with the smallest-width qualifier, and that two example layouts
 * inflate with the expected padding, text sizes and button width. They also check that every field
 * of R.dimen, R.id and R.layout maps back to a resource of the same type and name.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp-mdpi")
public class SdpTest {
    private static Resources resources() {
        return RuntimeEnvironment.getApplication().getResources();
    }

    @Test
    public void positiveSizesScaleWithTheSmallestWidthBucket() {
        String[] screens = {"sw320dp", "sw345dp", "sw360dp", "sw600dp", "sw1280dp"};
        // Expected pixels for 100sdp, paired by index with screens: for example, sw320dp gives 100
        // and sw1280dp gives 400.
        float[] sizes = {100, 110, 120, 200, 400};
        for (int i = 0; i < screens.length; i++) {
            RuntimeEnvironment.setQualifiers(screens[i] + "-mdpi");
            assertEquals(screens[i], sizes[i], resources().getDimension(R.dimen._100sdp), 0.001f);
        }
    }

    @Test
    public void negativeSizesFollowTheSameRule() {
        // Under the class default sw600dp, -10sdp doubles to -20, just as 100sdp doubles to 200.
        assertEquals(-20, resources().getDimension(R.dimen._minus10sdp), 0.001f);
        RuntimeEnvironment.setQualifiers("sw320dp-mdpi");
        assertEquals(-10, resources().getDimension(R.dimen._minus10sdp), 0.001f);
    }

    @Test
    public void sdpExampleGrowsWithTheScreen() {
        // At sw600dp the sdp layout gives exactly twice the dp layout's numbers below: 32 against
        // 16, 36 against 18, 240 against 120.
        assertViews(R.layout.sdp_example, 32, 36, 240);
    }

    @Test
    public void dpExampleKeepsItsSizes() {
        assertViews(R.layout.dp_example, 16, 18, 120);
    }

    private static void assertViews(int layout, int padding, float textSize, int buttonWidth) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
        assertEquals(R.id.give_us_a_review_landmine_main_layout, root.getId());
        assertEquals(LinearLayout.VERTICAL, root.getOrientation());
        TextView text1 = root.findViewById(R.id.give_us_a_review_landmine_text_1);
        TextView text2 = root.findViewById(R.id.give_us_a_review_landmine_text_2);
        Button button = root.findViewById(R.id.give_us_a_review_landmine_button);
        assertEquals(padding, root.getPaddingTop());
        assertEquals(textSize, text1.getTextSize(), 0.001f);
        // The second text is expected at two thirds of the first, so 36 gives 24 and 18 gives 12.
        assertEquals(textSize * 2 / 3, text2.getTextSize(), 0.001f);
        assertEquals(buttonWidth, button.getLayoutParams().width);
    }

    @Test
    public void everyFieldOfRNamesItsOwnResource() throws IllegalAccessException {
        for (Class<?> type : new Class<?>[] {R.dimen.class, R.id.class, R.layout.class}) {
            for (Field field : type.getDeclaredFields()) {
                // R fields are static, so the null receiver reads the resource id.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), resources().getResourceTypeName(id));
                assertEquals(field.getName(), resources().getResourceEntryName(id));
            }
        }
    }
}
