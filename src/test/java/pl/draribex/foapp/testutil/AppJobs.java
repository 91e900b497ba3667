package pl.draribex.foapp.testutil;

import com.ixdador.testutil.MainLooperWait;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.context.KoinContextHandler;
import pl.draribex.foapp.domain.interactor.ixdador.InitApplicationUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase;

/** What the job tests share: the app's own Koin instances, the launcher's start-up and the demo subscriber's sign-in. */
public final class AppJobs {

    private AppJobs() {
    }

    public static <T> T koin(Class<T> type) {
        return KoinContextHandler.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** Signs the demo subscriber in through the login use case, as the login screen does. */
    public static void signIn() throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        AtomicReference<Throwable> error = new AtomicReference<>();
        koin(LoginUserUsingStandardMethodUseCase.class).invoke("demo@tvportal.example", "Demo-pass-1")
                .subscribe(s -> done.set(true), error::set);
        MainLooperWait.idleUntil(() -> done.get() || error.get() != null);
        if (!done.get()) throw new AssertionError("sign-in failed", error.get());
    }

    /**
     * Runs the start-up the launcher runs first (InitApplicationUseCase) as its view model does, with the main
     * looper running: the analytics' stream player registers on the main thread, so blocking that thread on the
     * start-up would wait out its 10 s analytics timeout.
     */
    public static void startUp() throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        AtomicReference<Throwable> error = new AtomicReference<>();
        koin(InitApplicationUseCase.class).invoke().subscribe(() -> done.set(true), error::set);
        MainLooperWait.idleUntil(() -> done.get() || error.get() != null);
        if (!done.get()) throw new AssertionError("start-up failed", error.get());
    }
}
