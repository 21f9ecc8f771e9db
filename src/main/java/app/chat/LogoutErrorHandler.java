/*
 * Turns a failure from the logout work into a Failure posted on the view model's logoutResult
 * flow. invoke builds a fresh handler for each call, stores the throwable in error and runs
 * invokeSuspend at once; invokeSuspend picks a message and never suspends.
 */
package app.chat;

import app.api.Failure;
import app.data.ModelException;
import app.data.ResultException;

import com.briroza.share.app.viewModels.LogoutViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class LogoutErrorHandler extends SuspendLambda implements Function3 {
    public Throwable error;
    public final int variant;
    public final LogoutViewModel viewModel;

    public LogoutErrorHandler(LogoutViewModel viewModel, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object fc, Object t, Object c) {
        // A new instance for each call keeps the error of one failure apart from the error of
        // another handled by the same handler.
        LogoutErrorHandler cm = new LogoutErrorHandler(viewModel, (Continuation) c, variant);
        cm.error = (Throwable) t;
        return cm.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons cm = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        Throwable e = error;
        // Message order: a ModelException keeps its own message or gets "API error"; a
        // ResultException always gets "No internet connection"; anything else keeps its message or
        // falls back to this default.
        String msg = "Something went wrong";
        if (e instanceof ModelException) {
            String s = e.getMessage();
            msg = s != null ? s : "API error";
        } else if (e instanceof ResultException) {
            msg = "No internet connection";
        } else {
            String s = e.getMessage();
            if (s != null) msg = s;
        }

        viewModel.logoutResult.updateState(null, new Failure(new Throwable(msg)));

        return Unit.INSTANCE;
    }
}
