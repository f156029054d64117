/*
 * Finds every generated binding class next to ActivityAboutBinding on the test classpath. It then
 * calls each class's static inflate with an inflater from one running, themed activity, and fails
 * on the first binding whose inflate throws or returns no root. bindingClasses() supplies the
 * sorted names, and the test reuses the same activity and inflater for every layout.
 */
package com.peltelor.browser.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Inflates every layout through its binding's inflate(LayoutInflater), in an AppCompat activity themed as the
 * manifest's application, so each bind() finds every view it names with the class it casts to. A plain
 * Application: the layouts need none of the app's start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    /**
     * Lists the compiled class files in the binding package's directory. new File(URI) accepts
     * only file: URLs, so this works while the classes sit in a directory, not inside a jar.
     */
    private static List<String> bindingClasses() throws Exception {
        String pkg = LayoutsTest.class.getPackage().getName();
        URL dir = LayoutsTest.class.getClassLoader().getResource(ActivityAboutBinding.class.getName().replace('.', '/') + ".class");
        File[] files = new File(dir.toURI()).getParentFile().listFiles();
        List<String> names = new ArrayList<>();
        for (File f : files) {
            String n = f.getName();
            // Keeps names such as ActivityAboutBinding.class and strips the ".class" suffix to get
            // the class name.
            if (n.endsWith("Binding.class")) {
                names.add(pkg + "." + n.substring(0, n.length() - ".class".length()));
            }
        }
        // Sorted so failures come in the same order on every run, whatever order listFiles
        // returns.
        Collections.sort(names);
        return names;
    }

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // The theme is set before setup() runs onCreate, so views inflated later can resolve that
        // theme's attributes.
        activity.setTheme(activity.getApplicationInfo().theme);
        controller.setup();
        LayoutInflater inflater = LayoutInflater.from(activity);

        List<String> names = bindingClasses();
        // Keeps the test from passing with nothing checked when the directory scan finds no
        // bindings.
        assertFalse(names.isEmpty());
        for (String name : names) {
            Class<?> binding = Class.forName(name);
            try {
                // inflate is static, hence the null receiver. The result is cast to ViewBinding,
                // so every listed class must implement it.
                ViewBinding b = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(binding.getSimpleName(), b.getRoot());
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflate threw. Rethrowing the cause under the
                // binding's simple name points the failure at the layout.
                throw new AssertionError(binding.getSimpleName() + ": " + e.getCause(), e.getCause());
            }
        }
    }
}
