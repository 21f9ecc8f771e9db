/*
 * Hands out a DataStore for a Context through a delegate built once in the companion initializer
 * from a coroutine scope and an initializer object; getDatastore passes that delegate the property
 * reference made in the same block.
 */
package app.data

import android.content.Context
import dd.b2_2
import dd.n0_2

abstract class DataStoreHolder {
    companion object {
        @JvmField
        val datastoreProperties: Array<yc.i_2>
        @JvmField
        val datastoreDelegate: g5.b_2

        @JvmStatic
        fun getDatastore(context: Context): e5.f_2 {
            val property = datastoreProperties[0]
            return this.datastoreDelegate.getValue(context, property) as e5.f_2
        }

        init {
            // The reference names the datastore getter and its JVM signature, and is the property
            // argument getDatastore hands the delegate.
            val propertyReference = kotlin.jvm.internal.q(
                DataStoreHolder::class.java,
                "datastore",
                "getDatastore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;",
            )
            this.datastoreProperties = arrayOf<yc.i_2>(propertyReference)
            val initializer = dd.v_2(21)
            val defaultContext: kd.e_2 = n0_2.a
            val dispatcher: kd.d_2 = kd.d_2.p
            val job: b2_2 = dd.d0_2.c()
            val scope = dd.d0_2.b(pf.b_2.Y(dispatcher, job))
            datastoreDelegate = g5.b_2(scope, initializer)
        }
    }
}
