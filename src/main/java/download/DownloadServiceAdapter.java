/*
 * Adapts the e_2 interface onto a task manager: h builds that manager from a Context and a g_2
 * option through j_2, and every other method passes its arguments straight to it and returns its
 * result unchanged, except e, which returns a fixed 7.
 */
package download;

import android.content.Context;

import com.baidu.down.common.d_2;
import com.baidu.down.common.e_2;
import com.baidu.down.common.f_2;
import com.baidu.down.common.g_2;
import com.baidu.down.common.i_2;
import com.baidu.down.request.taskmanager.j_2;

public class DownloadServiceAdapter implements e_2 {
    
    /**
     * Null until h runs, so calling any forwarding method before h throws NullPointerException;
     * calling h again replaces the manager.
     */
    private com.baidu.down.request.taskmanager.a_2 taskManager;
    
    @Override
    public void h(Context context, g_2 option) {
        taskManager = j_2.k(context, option).g();
    }
    
    @Override
    public void a(int concurrent) {
        taskManager.X(concurrent);
    }
    
    @Override
    public void c(i_2 message) {
        taskManager.g(message);
    }
    
    @Override
    public int e() {
        return 7;
    }
    
    @Override
    public long d(d_2 taskItem) {
        return taskManager.Y(taskItem);
    }
    
    @Override
    public void i(String id, long checkedTime, boolean reachability) {
        taskManager.a0(id, checkedTime, reachability);
    }
    
    @Override
    public void b() {
        taskManager.L();
    }
    
    @Override
    public int f() {
        return taskManager.x();
    }
    
    @Override
    public f_2 j(long requestId) {
        return taskManager.E(requestId);
    }
    
    @Override
    public void g(String id, long flowSecond) {
        taskManager.M(id, flowSecond);
    }
}
