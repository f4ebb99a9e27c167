/*
 * Runs a script of plugin calls as Unity would: each line is either tap|<id name>, which clicks
 * that view in the front activity, or Class.method|args, which invokes the plugin method with the
 * game as first argument. After each line it runs the main looper, opens any started activities,
 * returns to the game when the front one finishes, and prints Unity's messages.
 */
package com.calrolin.bdarenaconnector.unity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Plays Unity's part on the calls file that -Dcalls names. */
public class UnityHostExample extends PluginTestSupport {
	@Test
	public void run() throws Exception {
		Activity front = game;
		for(String line : Files.readAllLines(Paths.get(System.getProperty("calls")))){
			// The -1 limit keeps trailing empty fields, so "m|a|" has three parts.
			String[] parts = line.split("\\|", -1);
			System.out.println("> " + line);
			if(parts[0].equals("tap")) front.findViewById(R.id.class.getField(parts[1]).getInt(null)).performClick();
			else call(parts);
			shadowOf(Looper.getMainLooper()).idle();
			for(Intent intent; (intent = shadowOf(game).getNextStartedActivity()) != null; ){
				front = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			}
			if(front.isFinishing()){ new Instrumentation().callActivityOnDestroy(front); front = game; }
			ShadowLog.getLogsForTag("Unity").forEach(log -> System.out.println("Unity: " + log.msg));
			ShadowLog.clear();
		}
	}

	private void call(String[] parts) throws Exception {
		String[] name = parts[0].split("\\.");
		for(Method method : Class.forName(UnityHostExample.class.getPackageName() + "." + name[0]).getMethods()){
			// parts.length counts the name slot, which stands for the context argument, so auth
			// matches a one-parameter method; every overload that matches is called.
			if(!method.getName().equals(name[1]) || method.getParameterCount() != parts.length) continue;
			Object[] args = new Object[parts.length];
			args[0] = game;
			for(int i = 1; i < parts.length; i++) args[i] = convert(method.getParameterTypes()[i], parts[i]);
			Object result = method.invoke(null, args);
			if(method.getReturnType() != void.class) System.out.println("= " + result);
		}
	}

	private static Object convert(Class<?> type, String arg){
		if(type == int.class) return Integer.parseInt(arg);
		if(type == float.class) return Float.parseFloat(arg);
		if(type == boolean.class) return Boolean.parseBoolean(arg);
		// An int array is given comma-separated, e.g. 4,9,2; the word null gives null for other
		// types.
		if(type == int[].class) return Arrays.stream(arg.split(",")).mapToInt(Integer::parseInt).toArray();
		return arg.equals("null") ? null : arg;
	}
}
