package results

/**
 * What an API call hands its callback: Loading when the request goes out, then Success with the
 * response body or Failure with a message.
 */
sealed class ApiResult<T>(@JvmField val data: T? = null, @JvmField val message: String? = null)

class Loading<T> : ApiResult<T>()

class Success<T>(data: T) : ApiResult<T>(data)

class Failure<T> @JvmOverloads constructor(message: String? = null) : ApiResult<T>(null, message)
