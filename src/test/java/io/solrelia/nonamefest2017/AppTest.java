/*
 * Robolectric tests check the generated R and Manifest constants against the resources and
 * manifest the app actually loads at runtime. Every test reads through the single application
 * Context held in a field. No test depends on another or on the order in which they run.
 */
package io.solrelia.nonamefest2017;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.PermissionInfo;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void permissionsAreDeclaredWithSignatureProtection() throws Exception {
        // Each public permission constant must start with the package name plus ".permission.", be
        // declared by this package and have signature protection.
        for (Field f : Manifest.permission.class.getFields()) {
            String name = (String) f.get(null);
            assertTrue(name, name.startsWith(app.getPackageName() + ".permission."));
            PermissionInfo info = app.getPackageManager().getPermissionInfo(name, 0);
            assertEquals(app.getPackageName(), info.packageName);
            assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
        }
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> c : R.class.getClasses()) {
            // R.styleable is skipped because its fields are attribute arrays and index positions,
            // not resource ids, so getResourceName could not resolve them.
            if (c == R.styleable.class) continue;
            for (Field f : c.getFields()) {
                // The expected name has the form package:type/entry, so for R.string.app_name it
                // is the package name followed by ":string/app_name".
                String name = app.getPackageName() + ":" + c.getSimpleName() + "/" + f.getName();
                assertEquals(name, app.getResources().getResourceName(f.getInt(null)));
            }
        }
    }

    @Test
    public void appValuesResolve() throws Exception {
        String name = app.getString(R.string.app_name);
        assertEquals(name, app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
        assertEquals(name, app.getString(R.string.launcher_name));
        assertEquals(name, app.getString(R.string.activity_name));
        XmlResourceParser xml = app.getResources().getXml(R.xml.config);
        while (xml.next() != XmlResourceParser.START_TAG) ;
        assertEquals("widget", xml.getName());
        assertEquals(app.getPackageName(), xml.getAttributeValue(null, "id"));
    }

    @Test
    public void styleableIndexesReadTheirAttributes() {
        // The attribute values are raw strings, so enum names such as "icon_only" must be
        // converted to their declared integers. The test expects 2 for "icon_only" and 0 for
        // "dark".
        TypedArray a = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.buttonSize, "icon_only")
                .addAttribute(R.attr.colorScheme, "dark").addAttribute(R.attr.scopeUris, "email").build(), R.styleable.SignInButton);
        assertEquals(2, a.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(0, a.getInt(R.styleable.SignInButton_colorScheme, -1));
        assertEquals("email", a.getString(R.styleable.SignInButton_scopeUris));
        a = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.imageAspectRatioAdjust, "adjust_width")
                .addAttribute(R.attr.imageAspectRatio, "1.5").addAttribute(R.attr.circleCrop, "true").build(), R.styleable.LoadingImageView);
        assertEquals(1, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        // A delta of 0 requires that "1.5" parses to exactly 1.5f.
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
    }
}
