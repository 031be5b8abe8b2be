package result;

/**
 * Reply envelope of the api/V1 calls: status (0 for success), its description, and the data.
 */
public class ApiResult<T> {
    /**
     * 0 means success; any other value is described by desc.
     */
    public int status;
    public String desc;
    public T data;
}
