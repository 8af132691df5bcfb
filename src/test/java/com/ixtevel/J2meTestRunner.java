/*
 * Swaps Robolectric's class-loading configuration for one that also acquires the J2ME packages;
 * everything else Robolectric decides stays as it was.
 */
package com.ixtevel;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, but the project's J2ME layer (javax.microedition, javax.wireless) is loaded
 * into the sandbox with the app: Robolectric leaves every javax class to the JVM, where it would
 * meet the plain Android jar.
 */
public class J2meTestRunner extends RobolectricTestRunner {

	public J2meTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// The Builder starts from the default configuration for this test method, so only
		// shouldAcquire changes.
		return new Configuration(new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)));
	}

	private static class Configuration extends InstrumentationConfiguration {

		Configuration(Builder b) {
			// InstrumentationConfiguration's constructor takes the builder's lists one by one,
			// hence the long argument list.
			super(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages, b.instrumentedClasses,
					b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
					b.packagesToNotInstrument, b.classesToNotInstrumentRegex);
		}

		@Override
		public boolean shouldAcquire(String name) {
			// Adds to the default and never removes: anything super acquires is still acquired.
			return name.startsWith("javax.microedition.") || name.startsWith("javax.wireless.") || super.shouldAcquire(name);
		}
	}
}
