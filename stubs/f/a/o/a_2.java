// Stand-in for RxJava 2's Action (io.reactivex.functions.Action), under its shrunk name.
package f.a.o;

public interface a_2 extends io.reactivex.functions.Action {
    @Override
    void run() throws Exception;
}
