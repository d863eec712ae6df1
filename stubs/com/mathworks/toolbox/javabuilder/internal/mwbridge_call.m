function mwbridge_call(d, f, n, k)
%MWBRIDGE_CALL Stand-in for the MATLAB Runtime, run in GNU Octave: calls f.
%   Reads the k inputs from the files d/in1 ... d/ink, calls the function f
%   with n outputs and writes them to d/out1 ... d/outn, then prints the
%   marker <<mwbridge:ok>>. An error's message goes to d/out1 instead, with
%   the marker <<mwbridge:error>>. Each file holds doubles, little-endian:
%   a type (0 numeric, 1 char as UTF-8 bytes, 2 logical), the number of
%   dimensions, the dimensions and the values in column-major order.
try
    a = cell(1, k);
    for i = 1:k
        fid = fopen(sprintf('%s/in%d', d, i), 'r');
        x = fread(fid, Inf, 'double', 0, 'ieee-le');
        fclose(fid);
        a{i} = reshape(x(3 + x(2):end), x(3:2 + x(2))');
        if x(1) == 1
            a{i} = char(a{i});
        elseif x(1) == 2
            a{i} = logical(a{i});
        end
    end
    o = cell(1, n);
    if n > 0
        [o{:}] = feval(f, a{:});
    else
        feval(f, a{:});
    end
    put(d, o);
    printf('<<mwbridge:ok>>\n');
catch e
    put(d, {e.message});
    printf('<<mwbridge:error>>\n');
end
fflush(stdout);

function put(d, o)
%PUT Writes the values of the cell o to the files d/out1, d/out2, ...
for i = 1:numel(o)
    fid = fopen(sprintf('%s/out%d', d, i), 'w');
    fwrite(fid, [ischar(o{i}); ndims(o{i}); size(o{i})'; double(o{i}(:))], 'double', 0, 'ieee-le');
    fclose(fid);
end
